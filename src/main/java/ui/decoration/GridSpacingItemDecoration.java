/*
 * Gives RecyclerView grid cells left and right offsets that split spacing across columns so every
 * column stays equally wide, plus gaps between rows. With includeEdge, the outer edges, the first
 * row's top and every bottom also get the full spacing. When UrlConfig.isGrayEnabled() is true,
 * the left and right values trade places.
 */
package ui.decoration;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.build.UrlConfig;

public final class GridSpacingItemDecoration extends RecyclerView.ItemDecoration {
    private final int spanCount;
    private final int spacing;
    private final boolean includeEdge;

    public GridSpacingItemDecoration(int spanCount, int spacing, boolean includeEdge) {
        this.spanCount = spanCount;
        this.spacing = spacing;
        this.includeEdge = includeEdge;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.ItemDecoration
    public void getItemOffsets(Rect rect, View view, RecyclerView recyclerView, RecyclerView.State state) {
        int childAdapterPosition = recyclerView.getChildAdapterPosition(view);
        // Column index, assuming every item spans one column.
        int i = childAdapterPosition % this.spanCount;
        if (this.includeEdge) {
            // 条件成立时左右间距互换
            if (UrlConfig.isGrayEnabled()) {
                rect.right = this.spacing - ((i * this.spacing) / this.spanCount);
                rect.left = ((i + 1) * this.spacing) / this.spanCount;
            } else {
                // Example: spanCount 3 and spacing 30 give left/right of 30/10, 20/20 and 10/30.
                // Neighbouring cells add up to 30, and both outer edges get 30.
                rect.left = this.spacing - ((i * this.spacing) / this.spanCount);
                rect.right = ((i + 1) * this.spacing) / this.spanCount;
            }
            if (childAdapterPosition < this.spanCount) {
                rect.top = this.spacing;
            }
            rect.bottom = this.spacing;
            return;
        }
        if (UrlConfig.isGrayEnabled()) {
            rect.right = (i * this.spacing) / this.spanCount;
            rect.left = this.spacing - ((i + 1) * this.spacing) / this.spanCount;
        } else {
            // Example: spanCount 3 and spacing 30 give left/right of 0/20, 10/10 and 20/0. Only
            // inner gaps add up to 30, and the edges get nothing.
            rect.left = (i * this.spacing) / this.spanCount;
            rect.right = this.spacing - ((i + 1) * this.spacing) / this.spanCount;
        }
        // Only rows after the first get a top gap here, so the grid has no top edge spacing.
        if (childAdapterPosition >= this.spanCount) {
            rect.top = this.spacing;
        }
    }
}
