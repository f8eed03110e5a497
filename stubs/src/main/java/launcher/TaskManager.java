// Stand-in for the startup-task library's manager (Alibaba Alpha's AlphaManager, renamed): holds the projects added and starts them.
package launcher;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public final class TaskManager {

    private static TaskManager instance;

    private final List<TaskProject> projects = new ArrayList<>();

    private TaskManager() {
    }

    public static synchronized TaskManager getInstance(Context context) {
        if (instance == null) instance = new TaskManager();
        return instance;
    }

    public synchronized void addProject(TaskProject project) {
        projects.add(project);
    }

    /** Starts every project added and not yet started. */
    public void start() {
        List<TaskProject> toStart;
        synchronized (this) {
            toStart = new ArrayList<>(projects);
            projects.clear();
        }
        for (TaskProject project : toStart) project.start();
    }
}
