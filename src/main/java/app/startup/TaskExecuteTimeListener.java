/*
 * Logs the timing data that the task launcher reports: total project time and a per-task record
 * map.
 */
package app.startup;

import android.util.Log;

import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

import launcher.TaskTimeListener;

/**
 * 任务执行的时间
 */
final public class TaskExecuteTimeListener implements TaskTimeListener {

    @Override
    public void onProjectExecuteTime(long time) {
        Log.e("TaskLauncher", "onGetProjectExecuteTime:" + time);
    }

    @Override
    public void onTaskExecuteRecord(Map<String, Long> result) {
        // A null map throws before logging.
        Intrinsics.checkNotNullParameter(result, "result");
        Log.e("TaskLauncher", "onGetTaskExecuteRecord" + result);
    }

    /**
     * Package-private constructor: only app.startup code, such as TaskLauncher, creates this.
     */
    TaskExecuteTimeListener() {}
}
