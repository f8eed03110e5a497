/*
 * A FrameLayout that measures itself with the width constraint on both axes, so its height follows
 * its width and it lays out as a square.
 */
package com.fensalin.singlite.function.mine.album.old;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class SquareFrameLayout extends FrameLayout {
    public SquareFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SquareFrameLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec){
        //以宽度作为高度，保持正方形
        super.onMeasure(widthMeasureSpec, widthMeasureSpec);
    }
}
