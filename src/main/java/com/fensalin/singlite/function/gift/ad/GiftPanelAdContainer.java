/*
 * LinearLayout holding a list of items. When it is detached from the window, it empties that list
 * and removes every child view, so a later attach starts empty.
 */
package com.fensalin.singlite.function.gift.ad;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

public final class GiftPanelAdContainer extends LinearLayout {
    private final List<Object> items;

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        items.clear();
        removeAllViews();
    }

    public GiftPanelAdContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
        items = new ArrayList<>();
    }
}
