package app.image.api;

/**
 * The image compressor a picker is configured with. It declares no methods; ImageLoaderMarker is
 * its empty implementation.
 */
public interface Compressor {
}
