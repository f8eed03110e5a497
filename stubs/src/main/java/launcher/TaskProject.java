// Stand-in for the startup-task library's Project (Alibaba Alpha's Project, renamed): tasks made by key, run one after another.
package launcher;

import android.os.SystemClock;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Each task runs only after the one before it has finished, in the order its key was added, and
 * the listeners fire in the same sequence; the library instead runs tasks by their declared
 * dependencies, so tasks that do not depend on each other may run at once.
 */
public final class TaskProject {

    private final String name;
    private final List<Task> tasks;
    private final TaskListener executeListener;
    private final TaskTimeListener timeListener;

    private TaskProject(Builder b) {
        name = b.name;
        tasks = new ArrayList<>();
        for (String key : b.keys) tasks.add(b.factory.createTask(key));
        executeListener = b.executeListener;
        timeListener = b.timeListener;
    }

    public String getName() {
        return name;
    }

    /** Runs the tasks in the order they were added, each after the previous one finished. */
    void start() {
        if (executeListener != null) executeListener.onProjectStart();
        runFrom(0, SystemClock.elapsedRealtime(), new LinkedHashMap<>());
    }

    private void runFrom(int i, long projectStart, Map<String, Long> record) {
        if (i == tasks.size()) {
            if (executeListener != null) executeListener.onProjectFinish();
            if (timeListener != null) {
                timeListener.onTaskExecuteRecord(record);
                timeListener.onProjectExecuteTime(SystemClock.elapsedRealtime() - projectStart);
            }
            return;
        }
        Task task = tasks.get(i);
        long taskStart = SystemClock.elapsedRealtime();
        task.execute(() -> {
            record.put(task.getName(), SystemClock.elapsedRealtime() - taskStart);
            if (executeListener != null) executeListener.onTaskFinish(task.getName());
            runFrom(i + 1, projectStart, record);
        });
    }

    public static final class Builder {
        private TaskFactory factory;
        private final List<String> keys = new ArrayList<>();
        private String name;
        private TaskListener executeListener;
        private TaskTimeListener timeListener;

        public Builder setTaskFactory(TaskFactory factory) {
            this.factory = factory;
            return this;
        }

        public Builder addTask(String key) {
            keys.add(key);
            return this;
        }

        public Builder setName(String name) {
            this.name = name;
            return this;
        }

        public Builder setExecuteListener(TaskListener listener) {
            this.executeListener = listener;
            return this;
        }

        public Builder setTimeListener(TaskTimeListener listener) {
            this.timeListener = listener;
            return this;
        }

        public TaskProject build() {
            return new TaskProject(this);
        }
    }
}
