/*
 * Runs Task objects one at a time in ascending priority order. enqueue inserts into a sorted list
 * and starts scheduling when idle. scheduleNext gives the first ready task this queue as its
 * TaskCallback and executes it, and onTaskDone releases and removes that task before scheduling
 * again. The running flag stays true while a task is out, so further enqueue and resume calls only
 * add to the list. stop, or finding nothing ready, clears the flag.
 */
package app.queue;

import java.util.ArrayList;
import java.util.List;

import app.util.ThreadPools;

public class TaskQueue implements Runnable, TaskCallback {
    /**
     * Kept sorted by ascending getPriority; equal priorities keep insertion order.
     */
    protected List<Task> tasks = new ArrayList<>();
    protected boolean running;

    private static volatile TaskQueue instance;

    protected TaskQueue() {
    }

    /**
     * Returns the first index whose priority is strictly greater, so ties go after existing
     * entries. With priorities [1, 2, 2, 5], a new 2 gets index 3 and a new 9 gets 4, the list
     * size.
     */
    private int indexFor(float priority) {
        int i = 0;
        int len = tasks.size();
        for (; i < len; i++) {
            if (priority < tasks.get(i).getPriority()) {
                return i;
            }
        }

        return len;
    }

    /**
     * Scans in list order, so a task that is not ready does not block a later ready one. Returns
     * null when none is ready.
     */
    private Task findReady() {
        for (int i = 0, len = tasks.size(); i < len; i++) {
            Task task = tasks.get(i);
            if (task.isReady()) {
                return task;
            }
        }

        return null;
    }

    @Override
    public void onTaskDone(Task task) {
        // release runs before removal and rescheduling, so the next task starts only after this
        // task's release call returns.
        task.release();
        tasks.remove(task);
        scheduleNext();
    }

    public void enqueue(Task task) {
        int index = indexFor(task.getPriority());
        if (index == tasks.size()) {
            tasks.add(task);
        } else {
            tasks.add(index, task);
        }

        if (!running) {
            scheduleNext();
        }
    }

    public void releaseAll() {
        // Drops any pending post of this Runnable on the shared handler, whose run would otherwise
        // call scheduleNext again.
        ThreadPools.getInstance().getHandler().removeCallbacks(this);
        running = false;

        for (int i = 0; i < tasks.size(); i++) {
            Task task = tasks.get(i);
            task.cancel();
            task.release();
        }
        tasks.clear();

        instance = null;
    }

    protected void scheduleNext() {
        // Set first and left true through execute, so enqueue or resume calls made while the task
        // runs do not start a second one.
        running = true;

        // Empty tasks
        if (tasks.isEmpty()) {
            stop();
            return;
        }

        // Find a ready task
        Task task = findReady();
        // No ready task means the queue goes idle; a later enqueue or resume scans again.
        if (task == null) {
            // No ready task
            stop();
            return;
        }

        // Execute task
        task.setCallback(this);
        task.execute();
    }

    public Task findByPriority(float priority) {
        for (int i = 0, len = tasks.size(); i < len; i++) {
            Task task = tasks.get(i);
            if (priority == task.getPriority()) {
                return task;
            }
        }

        return null;
    }

    public void remove(Task task) {
        // If this exact object is not queued, the first task with an equal priority is removed
        // instead. Removing neither cancels nor releases the task.
        if (tasks.contains(task)) {
            tasks.remove(task);
        } else {
            removeByPriority(task.getPriority());
        }

        if (tasks.isEmpty() && running) {
            ThreadPools.getInstance().getHandler().removeCallbacks(this);
        }
    }

    /**
     * Only the first match is removed, and float equality means the priority must match exactly.
     */
    public void removeByPriority(float priority) {
        int i = 0;
        int len = tasks.size();
        for (; i < len; i++) {
            if (tasks.get(i).getPriority() == priority) {
                tasks.remove(i);
                return;
            }
        }
    }

    public void resume() {
        // Only starts a scan when idle; with a task already executing it does nothing.
        if (!running) {
            scheduleNext();
        }
    }

    public void stop() {
        running = false;
        ThreadPools.getInstance().getHandler().removeCallbacks(this);
    }

    public void run() {
        scheduleNext();
    }
}
