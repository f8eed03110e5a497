/*
 * Notified with a task and its id when that task completes.
 */
package task.queue;

public interface TaskCallback {

    void onComplete(final int id, final Task task);
}
