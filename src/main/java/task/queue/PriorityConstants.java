/*
 * Fixed priority values, -1 for low and -2 for lowest; the task argument is ignored.
 */
package task.queue;

public final class PriorityConstants {

    public static int getLowPriority(final Task task) {
        return -1;
    }

    public static int getLowestPriority(final Task task) {
        return -2;
    }
}
