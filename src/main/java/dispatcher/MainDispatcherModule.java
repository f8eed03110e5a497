package dispatcher;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.p0_2;

public final class MainDispatcherModule {
    /**
     * The application's main-thread scope (a supervisor job on Dispatchers.Main).
     */
    public static p0_2 provide() {
        CoroutineScope scope = CoroutineScopeKt.MainScope();
        return scope::getCoroutineContext;
    }
}
