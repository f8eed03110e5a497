/*
 * TaskQueue implements this and registers itself through Task.setCallback; onTaskDone passes the
 * finished task back.
 */
package app.queue;

public interface TaskCallback {
    void onTaskDone(Task task);
}
