/*
 * Image view that, once it holds a drawable, ignores the height spec and derives its height from
 * the width and the drawable's intrinsic proportions. Without a drawable it measures like a plain
 * image view.
 */
package com.fensalin.singlite.function.party.widgt;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

public final class StageView extends AppCompatImageView {

    public StageView(Context context,AttributeSet attrs) {
        super(context,attrs);
    }

    public StageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    // Keeps the drawable's aspect ratio at the measured width.
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        Drawable drawable;
        drawable = getDrawable();
        if (drawable != null) {
            widthMeasureSpec = View.MeasureSpec.getSize(widthMeasureSpec);
            // Height is rounded up: a width of 1000 with a 300x101 drawable gives 1000*101/300 =
            // 336.67, so the height is 337.
            setMeasuredDimension(widthMeasureSpec,
                    (int) Math.ceil((float) widthMeasureSpec * drawable.getIntrinsicHeight() / drawable.getIntrinsicWidth()));
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }

    }
}
