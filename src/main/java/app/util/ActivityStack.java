/*
 * Keeps a process-wide queue of activities, oldest first, that callers add to and remove from. It
 * answers lookups over that queue: by local class name, the next older unfinished activity, and
 * the activity matching the system's current top task. It also starts intents with flags that
 * allow launching from any Context. startSafely swallows launch failures, while openAppSettings
 * lets them propagate. The queue is a ConcurrentLinkedQueue, so lookups iterate a weakly
 * consistent view while other threads add or remove.
 */
package app.util;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.fensalin.singlite.App;
import com.fensalin.singlite.function.party.room.PartyRoomActivity;

import java.util.Iterator;
import java.util.List;
import java.util.concurrent.ConcurrentLinkedQueue;

public class ActivityStack {
    /**
     * Insertion order is kept, so the head is the oldest registered activity and the tail the
     * newest; entries leave only through remove.
     */
    private static ConcurrentLinkedQueue<Activity> activities = new ConcurrentLinkedQueue();

    public static void push(Activity activity, String className) {
        activities.add(activity);
    }


    public static boolean isNotPartyRoom(Activity activity) {
        return !(activity instanceof PartyRoomActivity);
    }

    public static Activity findByLocalClassName(String className) {
        Activity activity = null;
        for (Iterator<Activity> iterator = activities.iterator(); iterator.hasNext(); ) {
            activity = iterator.next();
            if (className.equals(activity.getLocalClassName())) {
                return activity;
            }
        }
        return activity;
    }

    //否则为空
    public static Activity findPrevious(Activity activity) {
        final Object[] activitiesArray = activities.toArray();
        boolean flag = false;
        // Walks the snapshot from newest to oldest; once the given activity is passed, the first
        // older one that is not finishing is returned. Example: queue [A, B, C] with B finishing
        // and activity C gives A.
        for (int i = activitiesArray.length - 1; i >= 0; i--) {
            final Activity a = (Activity) activitiesArray[i];
            if (a == activity) {
                flag = true;
            } else if (flag && !a.isFinishing()) {
                return a;
            }
        }
        return null;
    }

    public static void remove(Activity activity) {
        activities.remove(activity);
    }

    public static void openAppSettings(Context context, String packageName) {

        Intent intent = new Intent();
        intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
        Uri uri = Uri.fromParts("package", packageName, null);
        intent.setData(uri);
        // NEW_TASK is needed because context may be an Application rather than an Activity; unlike
        // startSafely, a missing settings screen throws here.
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_USER_ACTION);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public static void startSafely(Context context, Intent intent) {
        try {
            // The flags are added to the caller's own intent object, and a failed start is dropped
            // without any trace.
            intent.addFlags(Intent.FLAG_ACTIVITY_NO_USER_ACTION);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }catch (ActivityNotFoundException|SecurityException e) {
        }
    }

    public static Activity getTopActivity(){
        final ActivityManager am = (ActivityManager) App.getInstance().
                getSystemService(Context.ACTIVITY_SERVICE);
        // getRunningTasks is deprecated and on newer Android releases returns only this app's own
        // tasks; at most six are requested.
        final List<ActivityManager.RunningTaskInfo> runningTasks = am.getRunningTasks(6);
        if (runningTasks == null) return null;
        if (runningTasks.size() > 0) {
            String className = null;
            for (ActivityManager.RunningTaskInfo taskInfo : runningTasks) {
                // The first task whose top activity's package contains this app's package name
                // decides which class to look for.
                if (taskInfo.topActivity != null && taskInfo.topActivity.getPackageName().contains
                        (App.getInstance().getPackageName())) {
                    className = taskInfo.topActivity.getClassName();
                    break;
                }
            }

            if (className == null) return null;

            if (activities != null) {
                if (activities == null || activities.size() <= 0) return null;
                Activity activity = null;
                // There is no break, so when several registered activities match, the newest (last
                // in the queue) wins.
                for (Activity activity1 : activities) {
                    if (activity1 != null && !activity1.isFinishing() && className.equals
                            (activity1.getClass().getCanonicalName())) {
                        activity = activity1;
                    }
                }

                // Falls back to the newest registered activity when no class name matched.
                if (activity == null) {
                    for (Activity activity1 : ActivityStack.activities) {
                        activity = activity1;
                    }
                }

                // Climbs to the outermost parent so an embedded child activity is not returned.
                while (activity != null && activity.getParent() != null) {
                    activity = activity.getParent();
                }
                if (activity != null) {
                    return activity;
                }
            }
        }

        return null;
    }
}
