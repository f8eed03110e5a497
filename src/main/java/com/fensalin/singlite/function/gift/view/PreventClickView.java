package com.fensalin.singlite.function.gift.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * A plain view that takes every touch, so taps on it never reach the views beneath it.
 */
public class PreventClickView extends View {

    public PreventClickView(Context context) {
        super(context);
    }

    public PreventClickView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PreventClickView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return true;
    }
}
