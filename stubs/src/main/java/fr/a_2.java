// Stands for kotlin.concurrent.ThreadsKt (shrunk name): thread { } with Kotlin's defaults by mask bit.
package fr;

public final class a_2 {
    private a_2() {
    }

    /** thread$default(start, isDaemon, contextClassLoader, name, priority, block) */
    public static Thread b(boolean start, boolean isDaemon, ClassLoader contextClassLoader, String name, int priority,
            kotlin.jvm.functions.Function0<kotlin.Unit> block, int mask, Object marker) {
        if ((mask & 1) != 0) {
            start = true;
        }
        if ((mask & 2) != 0) {
            isDaemon = false;
        }
        if ((mask & 4) != 0) {
            contextClassLoader = null;
        }
        if ((mask & 8) != 0) {
            name = null;
        }
        if ((mask & 16) != 0) {
            priority = -1;
        }
        return kotlin.concurrent.ThreadsKt.thread(start, isDaemon, contextClassLoader, name, priority, block);
    }
}
