package app.queue;

public interface Task {
    /**
     * Tasks with lower values are queued first.
     */
    float getPriority();

    /**
     * Is task ready for execute.
     */
    boolean isReady();

    void execute();

    void cancel();

    void setCallback(TaskCallback callback);

    /**
     * The queue calls this after the task is done, or right after cancel in releaseAll.
     */
    void release();
}
