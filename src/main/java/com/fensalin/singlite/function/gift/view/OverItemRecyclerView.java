/*
 * RecyclerView whose child drawing order can be reversed so earlier children draw over later ones.
 * setSelectedPosition turns the reversal on when the position modulo 4 is 0, 1 or 2: position 5
 * gives 1 and reverses, while position 7 gives 3 and keeps normal order.
 */
package com.fensalin.singlite.function.gift.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

public final class OverItemRecyclerView extends RecyclerView {

    private boolean reversed;

    public OverItemRecyclerView(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    public OverItemRecyclerView(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        setChildrenDrawingOrderEnabled(true);
    }

    @Override
    protected int getChildDrawingOrder(int childCount, int i) {
        return (!this.reversed || childCount <= 0) ? i : (childCount - i) - 1;
    }

    public final void setSelectedPosition(int i) {
        this.reversed = i % 4 < 3;
    }
}
