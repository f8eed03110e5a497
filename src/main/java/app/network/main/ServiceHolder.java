package app.network.main;

/**
 * Implementers expose a MainRepository through this single getter.
 */
public interface ServiceHolder {
    public MainRepository getService();
}
