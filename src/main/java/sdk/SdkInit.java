package sdk;

import startup.AppStartupHandler;
import startup.AppStartupStore;

/**
 * Called from App.onCreate in the main and ":game" processes with App's injected startup objects;
 * the first call keeps them, later calls in the same process change nothing.
 */
public final class SdkInit {
    private static AppStartupHandler handler;
    private static AppStartupStore store;
    private static boolean initialized;

    private SdkInit() {
    }

    public static synchronized void init(AppStartupHandler startupHandler, AppStartupStore startupStore) {
        if (initialized) {
            return;
        }
        handler = startupHandler;
        store = startupStore;
        initialized = true;
    }
}
