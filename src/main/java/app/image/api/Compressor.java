package app.image.api;

/**
 * Marks an image compressor; {@link ImageLoaderMarker} is its empty implementation.
 */
public interface Compressor {
}
