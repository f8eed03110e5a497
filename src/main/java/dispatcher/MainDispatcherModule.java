package dispatcher;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;

public final class MainDispatcherModule {
    /**
     * The application's main-thread scope (a supervisor job on Dispatchers.Main).
     */
    public static CoroutineScope provide() {
        CoroutineScope scope = CoroutineScopeKt.MainScope();
        return scope;
    }
}
