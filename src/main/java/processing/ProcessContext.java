package processing;

/**
 * What a BitmapProcessor is told about the bitmap it processes; processors that need nothing
 * from it ignore it.
 */
public interface ProcessContext {
}
