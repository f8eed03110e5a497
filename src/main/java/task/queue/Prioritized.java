/*
 * The default priority is the current wall-clock time in milliseconds, read through TimeSource.
 */
package task.queue;

public interface Prioritized {

    default long getPriority() {
        return TimeSource.nowMillis(this);
    }
}
