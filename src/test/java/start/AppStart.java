package start;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.app.Service;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowEnvironment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;

/**
 * What Android does for the app that Robolectric leaves out, done once by {@link #host} before the first activity
 * opens (the start command and every test start through it):
 * - a display hands out a frame at each vsync as the clock passes it; Robolectric's default Choreographer hands each
 *   out at once and moves the clock on, so an endless animation would keep the main looper busy;
 * - Android reports the activity on top of the app's task to ActivityManager.getRunningTasks (ActivityStack reads it);
 *   Robolectric reports none unless told, so the resumed activities are told to it as Android tells them;
 * - a bound service is created and its binder handed to the connection that binds it (Robolectric hands null); the app
 *   starts each of them too (startService before bindService), so each is handed its start command, which Robolectric
 *   only records;
 * - a device has its external storage mounted; Robolectric leaves it "removed".
 * Tests tap, type and read views through {@link #shown}, which fails where a user could not see the view.
 */
public final class AppStart {
    private static final String[] BOUND = {
            "com.fensalin.singlite.deprecate.service.HSingService",
            "com.fensalin.singlite.deprecate.service.MediaService",
    };

    /** How many times longer than on an idle machine a wait may take on a busy, shared one: each wait's margin. */
    public static final int BUSY = 6;

    private AppStart() {
    }

    public static void host(Application app) throws ClassNotFoundException {
        ShadowChoreographer.setPaused(true);
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        trackTopActivity(app);
        bindServices(app);
    }

    @SuppressWarnings("unchecked")
    public static void bindServices(Application app) throws ClassNotFoundException {
        for (String name : BOUND) {
            Class<? extends Service> cls = (Class<? extends Service>) Class.forName(name);
            Intent intent = new Intent(app, cls);
            Service service = Robolectric.buildService(cls, intent).create().startCommand(0, 1).get();
            shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(intent, new ComponentName(app, cls), service.onBind(intent));
        }
    }

    private static void trackTopActivity(Application app) {
        List<Activity> resumed = Collections.synchronizedList(new ArrayList<>());
        ActivityManager am = (ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE);
        app.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityResumed(Activity activity) {
                resumed.remove(activity);
                resumed.add(activity);
                tell();
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                resumed.remove(activity);
                tell();
            }

            private void tell() {
                List<ActivityManager.RunningTaskInfo> tasks = new ArrayList<>();
                if (!resumed.isEmpty()) {
                    ActivityManager.RunningTaskInfo task = new ActivityManager.RunningTaskInfo();
                    task.topActivity = resumed.get(resumed.size() - 1).getComponentName();
                    task.baseActivity = resumed.get(0).getComponentName();
                    task.numActivities = resumed.size();
                    tasks.add(task);
                }
                shadowOf(am).setTasks(tasks);
            }

            @Override
            public void onActivityCreated(Activity activity, Bundle state) {
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle state) {
            }
        });
    }

    /**
     * The view, once a user could see it: shown, not 0 in size and inside its window (scrolled to first, as a user
     * scrolls a list or form to it), waiting for the frames that lay it out; fails otherwise.
     */
    public static <V extends View> V shown(V view) {
        if (view == null) {
            throw new AssertionError("no such view");
        }
        long end = System.currentTimeMillis() + 2_000 * BUSY;
        String why;
        while ((why = why(view)) != null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        if (why != null) {
            String name = view.getId() == View.NO_ID ? "" : " " + view.getResources().getResourceEntryName(view.getId());
            throw new AssertionError("a user can't see " + view.getClass().getSimpleName() + name + ": " + why);
        }
        return view;
    }

    /** Whether a user can see the view now (scrolled to first), without waiting. */
    public static boolean seen(View view) {
        return view != null && why(view) == null;
    }

    private static String why(View view) {
        if (view.isShown() && view.getWidth() > 0 && view.getHeight() > 0 && !inWindow(view)) {
            view.requestRectangleOnScreen(new Rect(0, 0, view.getWidth(), view.getHeight()), true);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return !view.isShown() ? "not shown" : view.getWidth() == 0 || view.getHeight() == 0
                ? "0 in size (" + view.getWidth() + "x" + view.getHeight() + ")" : !inWindow(view) ? "outside its window" : null;
    }

    private static boolean inWindow(View view) {
        Rect visible = new Rect();
        View root = view.getRootView();
        return view.getGlobalVisibleRect(visible) && visible.intersect(0, 0, root.getWidth(), root.getHeight());
    }

    /** Taps the view as a user does: it must show, and a disabled view takes no touch. */
    public static void tap(View view) {
        if (!shown(view).isEnabled()) {
            throw new AssertionError("a user's tap does nothing on the disabled " + view.getClass().getSimpleName());
        }
        view.performClick();
    }

    /** Types into the view as a user does: it must show. */
    public static void type(TextView view, CharSequence text) {
        shown(view).setText(text);
    }

    /** What the view shows to a user: it must show. */
    public static String read(TextView view) {
        return shown(view).getText().toString();
    }
}
