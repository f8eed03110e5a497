/*
 * A RelativeLayout whose onInterceptTouchEvent returns false for every event, so touches are never
 * taken from its children; setWatchView just stores the given view in a field.
 */
package com.fensalin.singlite.deprecate.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

public class InterceptRelativeLayout extends RelativeLayout {

    private View watchView;

    public InterceptRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public InterceptRelativeLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setWatchView(View watchView) {
        this.watchView = watchView;
    }

    public void setWatcher(Watcher watcher) {

    }

    /**
     * Reads the action but returns false for every action, including down.
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        ev.getAction();
        return false;
    }

    public interface Watcher {

    }
}
