/*
 * An edit text placed inside a scrolling parent. It keeps the drag while its own content can
 * scroll, and hands it to the parent when it cannot scroll or has reached the top or bottom.
 * onMeasure decides whether it can scroll, and onTouchEvent asks the parent not to intercept.
 * onScrollChanged marks an edge, after which dispatchTouchEvent cancels the rest of that gesture.
 * The next down event clears the mark.
 */
package com.fensalin.singlite.deprecate.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

public class EditTextWithScrollView extends SpanDeleteEditText {
    private int scrollRange;
    private boolean canScroll;
    private boolean atScrollEdge = false;

    public EditTextWithScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public EditTextWithScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            atScrollEdge = false;
        }
        if (atScrollEdge) {
            // Once an edge has been hit, the remaining events of the gesture reach the text as
            // cancel.
            event.setAction(MotionEvent.ACTION_CANCEL);
        }
        return super.dispatchTouchEvent(event);
    }

    private boolean isScrollable() {
        int offset = getScrollY();
        // Hidden content height. For example, a 600 px text layout in a 200 px view with 20 + 20
        // compound padding gives 440.
        scrollRange = getLayout().getHeight() - (getHeight() - getCompoundPaddingTop() - getCompoundPaddingBottom());
        if (scrollRange == 0) {
            return false;
        }

        return offset > 0 || offset < scrollRange - 1;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        canScroll = isScrollable();
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        // Reaching either end (0 or scrollRange) lets the parent intercept again.
        if (t == scrollRange || t == 0) {
            getParent().requestDisallowInterceptTouchEvent(false);
            atScrollEdge = true;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        boolean touchEvent = super.onTouchEvent(event);
        // If the content cannot scroll, the parent may always intercept.
        if (canScroll) {
            if (!atScrollEdge) {
                getParent().requestDisallowInterceptTouchEvent(true);
            }
        } else {
            getParent().requestDisallowInterceptTouchEvent(false);
        }
        return touchEvent;
    }
}
