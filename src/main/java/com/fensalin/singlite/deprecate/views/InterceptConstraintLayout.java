/*
 * Detects a touch that starts outside the visible watched views and lets a TouchWatcher decide
 * whether to take the gesture. On ACTION_DOWN, it tests the raw touch point against each visible
 * watched view's global visible rectangle. A hit passes the event on normally; otherwise, the
 * parent is told not to intercept and the watcher's answer is returned. The touchOutside flag, set
 * during that check, makes onTouchEvent consume the following events. setNeedHandle(false)
 * restores plain ConstraintLayout behaviour.
 */
package com.fensalin.singlite.deprecate.views;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 判断触摸是否落在监听视图范围外
 */
public class InterceptConstraintLayout extends ConstraintLayout {

    private boolean needHandle = true;
    private boolean disallowIntercept = false;
    private boolean touchOutside;
    private final List<View> watchViews = new ArrayList<>();
    private TouchWatcher watcher;

    public void addWatchView(View watchView) {
        watchViews.add(watchView);
    }

    public InterceptConstraintLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public InterceptConstraintLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setNeedHandle(boolean needHandle) {
        this.needHandle = needHandle;
    }

    public void setWatchView(View watchView) {
        addWatchView(watchView);
    }

    public void setWatcher(TouchWatcher watcher) {
        this.watcher = watcher;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (!needHandle) {
            return super.onInterceptTouchEvent(ev);
        }
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            touchOutside = false;
            if (watcher != null) {
                boolean touchOther = false;
                // Hidden views are skipped, and the first view containing the point returns at
                // once. If no watched view is visible, touchOther stays false and the event is
                // handled as usual.
                for (View watchView : watchViews) {
                    if (watchView.getVisibility() != VISIBLE) {
                        continue;
                    }
                    Rect chatViewRect = new Rect();
                    watchView.getGlobalVisibleRect(chatViewRect);
                    if (chatViewRect.contains((int) ev.getRawX(), ((int) ev.getRawY()))) {
                        return super.onInterceptTouchEvent(ev);
                    }
                    touchOutside = true;
                    touchOther = true;
                }
                if (touchOther) {
                    // Stops ancestors from taking over the gesture before asking the watcher; if
                    // onIntercept returns true, the gesture is routed to this layout's
                    // onTouchEvent.
                    getParent().requestDisallowInterceptTouchEvent(true);
                    return watcher.onIntercept();
                }
            }
        } else if (disallowIntercept && (ev.getAction() == MotionEvent.ACTION_CANCEL || ev.getAction() == MotionEvent.ACTION_UP)) {
            getParent().requestDisallowInterceptTouchEvent(false);
            disallowIntercept = false;
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!needHandle) {
            return super.onTouchEvent(event);
        }
        // After an outside touch-down, each later event reaching this method is consumed here
        // instead of going to the superclass.
        if (touchOutside) {
            return true;
        } else {
            return super.onTouchEvent(event);
        }
    }

    public interface TouchWatcher {
        boolean onIntercept();
    }
}
