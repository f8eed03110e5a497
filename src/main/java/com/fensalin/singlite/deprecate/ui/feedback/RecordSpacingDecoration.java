/*
 * Gives every list item 14 dp of space on the left, right and bottom and none on top, converted to
 * whole pixels rounded up.
 */
package com.fensalin.singlite.deprecate.ui.feedback;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

import app.util.ScreenUtil;

public final class RecordSpacingDecoration extends RecyclerView.ItemDecoration {
    /**
     * Package-private, so only classes in this package, such as FeedbackRecordActivity, can create
     * it.
     */
    RecordSpacingDecoration() { }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        Intrinsics.checkNotNullParameter(outRect, "outRect");
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(parent, "parent");
        Intrinsics.checkNotNullParameter(state, "state");
        outRect.set(ScreenUtil.dipToPxCeil(14.0f), ScreenUtil.dipToPxCeil(0.0f), ScreenUtil.dipToPxCeil(14.0f), ScreenUtil.dipToPxCeil(14.0f));
    }
}
