/*
 * A vertical list layout manager whose default child layout params wrap content in both width and
 * height. The fragment turns on auto-measure and sets it vertical, so the list is sized from its
 * rows.
 */
package com.fensalin.singlite.function.accompany.ui;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public final class KaraStationFragment$AutoMeasureLayoutManager extends LinearLayoutManager {

    KaraStationFragment$AutoMeasureLayoutManager(Context context) {
        super(context);
    }
    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(
                RecyclerView.LayoutParams.WRAP_CONTENT,
                RecyclerView.LayoutParams.WRAP_CONTENT
        );
    }
}
