package startup;

/**
 * Injected into App (one per component) and handed to SdkInit with AppStartupStore when App starts.
 */
public final class AppStartupHandler {

    public AppStartupHandler() {
    }
}
