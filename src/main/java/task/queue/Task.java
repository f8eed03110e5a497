/*
 * A unit of work that can be started and cancelled, reports mode, order, id and state, and
 * notifies a TaskCallback.
 */
package task.queue;

public interface Task {

    void addListener(final TaskCallback indicator);

    int getMode();

    void start();

    void cancel();

    int getOrder();

    int getId();

    int getState();
}
