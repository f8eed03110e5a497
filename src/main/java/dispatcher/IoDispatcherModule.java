package dispatcher;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.SupervisorKt;

public final class IoDispatcherModule {
    /**
     * The application's IO scope: a supervisor job on Dispatchers.IO, so one failed launch does not
     * cancel the others.
     */
    public static CoroutineScope provide() {
        CoroutineScope scope = CoroutineScopeKt.CoroutineScope(SupervisorKt.SupervisorJob(null).plus(Dispatchers.getIO()));
        return scope;
    }
}
