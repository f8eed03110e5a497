package startup;

/**
 * Injected into App (one per component) and handed to SdkInit with AppStartupHandler when App starts.
 */
public final class AppStartupStore {

    public AppStartupStore() {
    }
}
