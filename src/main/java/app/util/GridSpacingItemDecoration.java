package app.util;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Spaces grid items so all columns keep equal width. Each item is assumed to occupy exactly one
 * span.
 */
public class GridSpacingItemDecoration extends RecyclerView.ItemDecoration  {
    private int spanCount;
    private int spacing;
    private boolean includeEdge;

    public GridSpacingItemDecoration(int spanCount, int spacing, boolean includeEdge) {
        this.spanCount = spanCount;
        this.spacing = spacing;
        this.includeEdge = includeEdge;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view); // item position
        int column = position % spanCount; // item column

        if (includeEdge) {
            // A lone item gets the full spacing on both sides.
            if(parent.getAdapter() != null && parent.getAdapter().getItemCount() == 1){ //占满左右
                outRect.left = outRect.right = spacing;
            }else{
                // Example with spanCount 3 and spacing 30: the columns get left/right 30/10, 20/20
                // and 10/30. Each gap between columns is 30, and each column gives up the same 40.
                outRect.right = (column + 1) * spacing / spanCount;
                outRect.left = spacing - column * spacing / spanCount;
            }

            if (position < spanCount) { // 设置头部的间距
                outRect.top = spacing;
            }

            // 设置底部的间距
            outRect.bottom = spacing;
        } else {
            if(parent.getAdapter() != null && parent.getAdapter().getItemCount() == 1){ //占满左右
                outRect.left = outRect.right = spacing;
            }else{
                // Same example without edges: the columns get left/right 0/20, 10/10 and 20/0.
                // Each inner gap is 30, and each column gives up 20.
                outRect.right = spacing - (column + 1) * spacing / spanCount;
                outRect.left = column * spacing / spanCount;
            }

            // Only rows after the first get top spacing. The first row sits flush with the top.
            if (position >= spanCount) {
                outRect.top = spacing; // 设置顶部的间距
            }
        }
    }
}
