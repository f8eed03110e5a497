/*
 * Logs project start, each task finish and project finish at debug level under the TaskLauncher
 * tag.
 */
package app.startup;

import android.util.Log;

import launcher.TaskListener;

final public class TaskLaunchListener implements TaskListener {
    @Override
    public void onTaskFinish(String taskName) {
        Log.d("TaskLauncher", "task finish:" + taskName);
    }

    @Override
    public void onProjectStart() {
        Log.d("TaskLauncher", "project start");
    }

    @Override
    public void onProjectFinish() {
        Log.d("TaskLauncher", "project finish");
    }

    TaskLaunchListener() {}
}
