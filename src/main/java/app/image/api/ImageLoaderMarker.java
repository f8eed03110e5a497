package app.image.api;

/**
 * {@link Compressor} 接口的空实现，本身不包含任何功能。
 */
public class ImageLoaderMarker implements Compressor {
}
