// Stands for kotlinx.coroutines.CoroutineScopeKt (shrunk name): MainScope() made by the real library.
package kotlinx.coroutines;

public final class q0_2 {
    private q0_2() {
    }

    /** MainScope() */
    public static p0_2 b() {
        final CoroutineScope scope = CoroutineScopeKt.MainScope();
        return new p0_2() {
            @Override
            public kotlin.coroutines.CoroutineContext getCoroutineContext() {
                return scope.getCoroutineContext();
            }

            @Override
            public String toString() {
                return scope.toString();
            }
        };
    }
}
