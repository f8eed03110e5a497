/*
 * Caps the height of a RecyclerView at a maximum taken from styled attributes or set later: when
 * the cap is positive, onMeasure swaps the parent's height spec for an AT_MOST spec of that size,
 * so the list may be shorter but never taller.
 */
package com.fensalin.singlite.deprecate.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

import com.fensalin.joyparty.R;

public class MaxHeightRecyclerView extends RecyclerView {

    private int maxHeight;

    public MaxHeightRecyclerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MaxHeightRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.MaxHeightRecyclerView);
        // 0 when the attribute is absent, which leaves measuring unchanged.
        maxHeight = typedArray.getLayoutDimension(0, 0);// 最大高度
        typedArray.recycle();
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        if (maxHeight > 0) {
            // The parent's height mode is dropped, so even an EXACTLY spec larger than the cap is
            // cut down to it.
            heightSpec = MeasureSpec.makeMeasureSpec(maxHeight, MeasureSpec.AT_MOST);
        }
        super.onMeasure(widthSpec, heightSpec);
    }

    public void setMaxHeight(int maxHeight) {
        this.maxHeight = maxHeight;
        invalidate();
    }
}
