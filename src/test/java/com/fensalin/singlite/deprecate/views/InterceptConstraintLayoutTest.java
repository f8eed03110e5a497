/*
 * Places an InterceptConstraintLayout 300 pixels down inside a FrameLayout and puts a 100 by 100
 * watched view at its top-left corner. One ACTION_DOWN is then sent through the window's decor
 * view at the centre of that view. The watcher appends to a list whenever the layout reports a
 * touch outside. An empty list after dispatch means the offset layout still placed the touch
 * inside its watched view.
 */
package com.fensalin.singlite.deprecate.views;

import android.app.Activity;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** A layout placed below the top of the screen: a touch on its watched view is not taken as a touch outside it. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, application = android.app.Application.class)
@LazyApplication(LazyLoad.OFF)
public class InterceptConstraintLayoutTest {

    @Test
    public void touchOnTheWatchedViewIsNotOutside() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout root = new FrameLayout(activity);
        InterceptConstraintLayout layout = new InterceptConstraintLayout(activity, null);
        FrameLayout.LayoutParams below = new FrameLayout.LayoutParams(400, 400);
        below.topMargin = 300;
        root.addView(layout, below);
        View watched = new View(activity);
        layout.addView(watched, 100, 100);
        activity.setContentView(root);
        // Idling the main looper runs layout, so getLocationInWindow returns the view's real
        // window position, including the 300-pixel top margin.
        shadowOf(Looper.getMainLooper()).idle();
        List<String> outside = new ArrayList<>();
        layout.setWatchView(watched);
        layout.setWatcher(() -> outside.add("outside"));

        int[] at = new int[2];
        watched.getLocationInWindow(at);
        long now = SystemClock.uptimeMillis();
        // Coordinates are in window terms: the view's window position plus 50 pixels on each axis
        // lands at its centre.
        MotionEvent down = MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, at[0] + 50, at[1] + 50, 0);
        activity.getWindow().getDecorView().dispatchTouchEvent(down);
        assertEquals(List.of(), outside);
    }
}
