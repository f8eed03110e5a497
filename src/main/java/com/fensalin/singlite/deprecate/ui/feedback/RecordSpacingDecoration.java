package com.fensalin.singlite.deprecate.ui.feedback;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import or.Intrinsics;

import app.util.ScreenUtil;

public final class RecordSpacingDecoration extends RecyclerView.ItemDecoration {
    RecordSpacingDecoration() { }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        Intrinsics.g(outRect, "outRect");
        Intrinsics.g(view, "view");
        Intrinsics.g(parent, "parent");
        Intrinsics.g(state, "state");
        // Adds 14 dp left, right and bottom, and none on top, each rounded up to whole pixels. At
        // density 2.625, 14 dp is 36.75 px, which becomes 37.
        outRect.set(ScreenUtil.dipToPxCeil(14.0f), ScreenUtil.dipToPxCeil(0.0f), ScreenUtil.dipToPxCeil(14.0f), ScreenUtil.dipToPxCeil(14.0f));
    }
}
