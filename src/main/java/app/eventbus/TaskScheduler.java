/*
 * Tracks scheduled tasks in two places: one shared synchronized list, and groups keyed by
 * Activity, so all of an activity's tasks can be canceled together. Companion.getInstance creates
 * a single instance lazily under a class lock, and setInstance can replace it. cancelTasksFor
 * removes the activity's group from the map, marks each task canceled, and drops each task from
 * the shared list. The constructor takes its Handler from ThreadPools.
 */
package app.eventbus;

import android.app.Activity;
import android.os.Handler;

import kotlin.Unit;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import app.util.ThreadPools;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

public final class TaskScheduler {
    public static final Companion Companion = new Companion(null);
    public static final int MAX_TASKS = 8;

    private static TaskScheduler instance;
    private final Handler handler;

    private final HashMap<Activity, ArrayList<ScheduledTask>> tasksByActivity = new HashMap<>();
    /**
     * The synchronized wrapper makes each single add or remove thread-safe. Iterating over it
     * still needs the list's own lock.
     */
    private final List<ScheduledTask> tasks;


    public TaskScheduler() {
        Handler poolHandler = ThreadPools.getInstance().getHandler();
        // Fails fast if ThreadPools returns no handler, rather than storing null.
        Intrinsics.checkNotNullExpressionValue(poolHandler, "getInstance().handler");
        this.handler = poolHandler;
        this.tasks = Collections.synchronizedList(new LinkedList());
    }

    public static final TaskScheduler getCurrentInstance() {
        return instance;
    }

    public static final void setInstance(TaskScheduler scheduler) {
        instance = scheduler;
    }

    public final void release() {
    }

    public final void onActivityCreated(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
    }

    public final void cancelTasksFor(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        // Removing the map entry first means a second call for the same activity finds nothing and
        // returns at once.
        ArrayList activityTasks = tasksByActivity.remove(activity);
        if (activityTasks == null) {
            return;
        }
        Iterator iterator = activityTasks.iterator();
        while (true) {
            if (!iterator.hasNext()) {
                break;
            }
            ScheduledTask task = (ScheduledTask) iterator.next();
            task.setCanceled(true);
            // setCanceled changes the same object the list holds, so the identity check in equals
            // still finds it even though canceled changed.
            tasks.remove(task);
        }

        // Empties the detached group after its tasks are removed.
        activityTasks.clear();
    }

    public static final class ScheduledTask {
        private Runnable action;
        private long time;
        private boolean canceled;

        public final void setCanceled(boolean canceled) {
            this.canceled = canceled;
        }

        /**
         * Compares action, time and canceled. Two tasks with the same action and time are unequal
         * if only one of them is canceled.
         */
        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            } else if (!(other instanceof ScheduledTask)) {
                return false;
            } else {
                ScheduledTask task = (ScheduledTask) other;
                if (!Intrinsics.areEqual(this.action, task.action)) {
                    return false;
                } else if (this.time != task.time) {
                    return false;
                } else {
                    return this.canceled == task.canceled;
                }
            }
        }

        @Override
        public int hashCode() {
            // Combines the fields as (hash(action)*31 + hash(time))*31 + (canceled ? 1 : 0). For
            // example, hashes of 0 and 0 with canceled true give 1.
            int result = action.hashCode();
            result = result * 31 + Long.hashCode(time);
            result *= 31;
            result += canceled ? 1 : 0;
            return result;
        }

        @Override
        public String toString() {
            return "EventTask(run=" + this.action + ", time=" + this.time + ", canceled=" + this.canceled + ')';
        }
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Double-checked creation under the class lock. checkNotNull then confirms an instance
         * exists before returning it.
         */
        public final TaskScheduler getInstance() {
            if (TaskScheduler.getCurrentInstance() == null) {
                synchronized (TaskScheduler.class) {
                    if (TaskScheduler.getCurrentInstance() == null) {
                        TaskScheduler.setInstance(new TaskScheduler());
                    }

                    Unit unit = Unit.INSTANCE;
                }
            }

            TaskScheduler scheduler = TaskScheduler.getCurrentInstance();
            Intrinsics.checkNotNull(scheduler);
            return scheduler;
        }
    }
}
