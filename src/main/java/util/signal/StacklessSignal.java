/*
 * Base checked exception that records no stack trace; IS_TEST_RUN is true when the
 * surefire.test.class.path system property is set.
 */
package util.signal;

public abstract class StacklessSignal extends Exception {
    protected static final StackTraceElement[] EMPTY_STACK = new StackTraceElement[0];
    protected static final boolean IS_TEST_RUN = (System.getProperty("surefire.test.class.path") != null);

    StacklessSignal() {}

    @Override
    public final synchronized Throwable fillInStackTrace() {
        return null;
    }
}
