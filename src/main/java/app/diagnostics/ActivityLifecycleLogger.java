/*
 * Writes a debug log line for each activity lifecycle callback it receives. Every line uses one
 * fixed tag and names the activity by its simple class name and the callback reached. It holds no
 * per-activity state, and each callback only builds and logs its message.
 */
package app.diagnostics;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.util.Log;

public final class ActivityLifecycleLogger implements
        android.app.Application.ActivityLifecycleCallbacks {
    private final String tag  = "Activity生命周期监听";

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        // Only onCreated also reports whether a saved state bundle was passed, which tells a fresh
        // start apart from a recreation.
        Log.d(tag,
                '[' + activity.getClass().getSimpleName() + "] 进入生命周期  [onCreated]，是否附带savedInstanceState?:" + (savedInstanceState != null));
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        Log.d(tag,
                '[' + activity.getClass().getSimpleName() + "] 进入生命周期  [onDestroyed]");
    }

    @Override
    public void onActivityPaused(Activity activity) {
        Log.d(tag,
                '[' + activity.getClass().getSimpleName() + "] 进入生命周期  [onPaused]");
    }

    @Override
    public void onActivityResumed(Activity activity) {
        Log.d(tag,
                '[' + activity.getClass().getSimpleName() + "] 进入生命周期  [onResumed]");
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        // Only the moment of saving is logged here; the contents of outState are not printed.
        Log.d(tag,
                '[' + activity.getClass().getSimpleName() + "] 进入生命周期  [onSaveInstanceState]");
    }

    @Override
    public void onActivityStarted(Activity activity) {
        Log.d(tag,
                '[' + activity.getClass().getSimpleName() + "] 进入生命周期  [onStarted]");
    }

    @Override
    public void onActivityStopped(Activity activity) {
        Log.d(tag,
                '[' + activity.getClass().getSimpleName() + "] 进入生命周期  [onStopped]");
    }
}
