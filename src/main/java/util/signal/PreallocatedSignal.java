/*
 * Stackless exception handed out as one shared instance, except in test runs, where each obtain
 * call creates a new one.
 */
package util.signal;

public final class PreallocatedSignal extends StacklessSignal {
    private static final PreallocatedSignal instance = new PreallocatedSignal();

    static {
        instance.setStackTrace(EMPTY_STACK);
    }

    private PreallocatedSignal() {}

    public static PreallocatedSignal obtain() {
        if (IS_TEST_RUN) {
            return new PreallocatedSignal();
        }
        return instance;
    }
}
