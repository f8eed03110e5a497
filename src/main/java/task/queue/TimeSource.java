/*
 * Returns System.currentTimeMillis() and ignores the Prioritized argument.
 */
package task.queue;

public final class TimeSource {

    public static long nowMillis(final Prioritized prioritized) {
        return System.currentTimeMillis();
    }
}
