/*
 * Scroll view nested inside another scroller that decides, per gesture, whether the parent may
 * intercept. On touch down it claims the gesture. On vertical moves beyond 8 pixels it lets the
 * parent take over only when this view is clamped at the edge it is being pushed against. The
 * scroll offset and clamp state recorded in onOverScrolled feed those decisions.
 */
package com.fensalin.singlite.common.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ScrollView;

/**
 * ScrollView内部滚动冲突View
 */
public class VerticalScrollConflictView extends ScrollView {

    /**
     * Y of the last move that passed the threshold; it is only updated past 8 pixels, so small
     * jitter accumulates until it crosses.
     */
    private int     lastTouchY;
    private int     scrollY;
    private boolean clampedY;

    public VerticalScrollConflictView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }


    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getAction() & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN:
                // Claims the gesture at once so the parent cannot steal the first moves.
                getParent().requestDisallowInterceptTouchEvent(true);
                lastTouchY = (int) ev.getY();
                break;
            case MotionEvent.ACTION_UP:
                getParent().requestDisallowInterceptTouchEvent(false);
                break;
            case MotionEvent.ACTION_MOVE:
                int y = (int) ev.getY();
                int yOffset = y - lastTouchY;
                // The finger moved down, which scrolls toward the top. If the view is already at 0
                // and clamped there, the parent is allowed to scroll instead.
                if (yOffset > 8) {
                    lastTouchY = y;
                    if (scrollY == 0 && clampedY) {
                        getParent().requestDisallowInterceptTouchEvent(false);
                    } else {
                        getParent().requestDisallowInterceptTouchEvent(true);
                    }
                } else if (yOffset < -8) {
                    lastTouchY = y;
                    // The finger moved up, which scrolls toward the bottom. A positive, clamped
                    // offset means the bottom was reached, so the parent may take over.
                    if (scrollY > 0 && clampedY) {
                        getParent().requestDisallowInterceptTouchEvent(false);
                    } else {
                        getParent().requestDisallowInterceptTouchEvent(true);
                    }
                }
                break;
            case MotionEvent.ACTION_POINTER_UP:
            // Lifting any pointer or cancelling hands control back to the parent.
            case MotionEvent.ACTION_CANCEL:
                getParent().requestDisallowInterceptTouchEvent(false);
                break;
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onOverScrolled(int scrollX, int scrollY, boolean clampedX, boolean clampedY) {
        // Stores the values for the move checks; they are updated only when the scroll view
        // reports an overscroll.
        this.scrollY = scrollY;
        this.clampedY = clampedY;
        super.onOverScrolled(scrollX, scrollY, clampedX, clampedY);
    }
}
