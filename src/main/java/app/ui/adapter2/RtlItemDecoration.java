/*
 * Lets subclasses fill item offsets in computeItemOffsets, then swaps left and right when
 * UrlConfig.isGrayEnabled() is true. Both getItemOffsets overloads are final, so subclasses cannot
 * skip this step.
 */
package app.ui.adapter2;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.build.UrlConfig;

public abstract class RtlItemDecoration extends RecyclerView.ItemDecoration {

    // Swaps the left and right offsets when the layout is mirrored.
    private void mirrorRect(Rect rect) {
        if (UrlConfig.isGrayEnabled()) {
            // E.g. left 8, right 0 becomes left 0, right 8; top and bottom stay the same.
            int temp = rect.left;
            rect.left = rect.right;
            rect.right = temp;
        }
    }

    @Override
    public final void getItemOffsets(Rect outRect, View view,
                               RecyclerView parent, RecyclerView.State state) {
        computeItemOffsets(outRect, view, parent, state);
        mirrorRect(outRect);
    }

    public abstract void computeItemOffsets(Rect outRect, View view,
                                            RecyclerView parent, RecyclerView.State state);

    @Override
    public final void getItemOffsets(Rect outRect, int itemPosition, RecyclerView parent) {
        super.getItemOffsets(outRect, itemPosition, parent);
    }
}
