package task.queue;

/**
 * Supplies a priority as a long value.
 */
public interface Prioritized {

    long getPriority();
}
