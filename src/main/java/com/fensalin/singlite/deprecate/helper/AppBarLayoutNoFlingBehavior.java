/*
 * Lets the app bar's own fling be stopped on demand. On an ACTION_UP touch it uses reflection to
 * find the OverScroller in the field named scroller, three superclasses above this class, and
 * caches it. stopFling aborts that scroller's animation.
 */
package com.fensalin.singlite.deprecate.helper;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.widget.OverScroller;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.appbar.AppBarLayout;

import java.lang.reflect.Field;

public final class AppBarLayoutNoFlingBehavior extends AppBarLayout.Behavior {

    public AppBarLayoutNoFlingBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
        setDragCallback(new NoFlingDragCallback());
    }

    private OverScroller overScroller;

    /**
     * The lookup runs only until it succeeds. If the field is absent, the error is logged,
     * overScroller stays null and stopFling does nothing; the lookup is retried on the next
     * ACTION_UP.
     */
    private void initScroller() {
        if (overScroller == null) {
            try {
                Class aClass = AppBarLayoutNoFlingBehavior.class.getSuperclass()
                        .getSuperclass()
                        .getSuperclass();

                Field field   = aClass.getDeclaredField("scroller");
                field.setAccessible(true);
                overScroller = (OverScroller) field.get(this);
            } catch (Exception e) {
                e.printStackTrace();
                Log.e("AppBarLayoutNoFlingBehavior", "反射失败，请检查版本");
            }
        }

    }

    @Override public boolean onTouchEvent(CoordinatorLayout parent, AppBarLayout child,
        MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_UP) {
            initScroller();
        }
        return super.onTouchEvent(parent, child, ev);
    }

    public final void stopFling() {
        if (overScroller != null) {
            overScroller.abortAnimation();
        }
    }
}
