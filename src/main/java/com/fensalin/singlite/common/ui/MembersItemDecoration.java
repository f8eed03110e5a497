/*
 * Item decoration that pulls every item after the first leftward by the owning MembersView's
 * spacing, so the items overlap horizontally.
 */
package com.fensalin.singlite.common.ui;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public final class MembersItemDecoration extends RecyclerView.ItemDecoration {
    MembersItemDecoration(MembersView membersView) {
        super();
        this.membersView = membersView;
    }

    final MembersView membersView;

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        // Every item after the first overlaps its predecessor
        if (parent.getChildAdapterPosition(view) != 0) {
            // Spacing is read on each layout pass, so a change shows at the next layout. With
            // spacing 10, each later item starts 10px over its predecessor.
            outRect.left = -this.membersView.getSpacing();
        }

    }
}
