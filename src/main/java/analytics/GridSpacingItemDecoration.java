/*
 * Sets the spacing around each grid cell for an RecyclerView. Cells get half the vertical and half
 * the horizontal spacing on each side, and the first and last rows use their own top and bottom
 * values. Position arithmetic against spanCount decides the row and column.
 */
package analytics;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.adapter2.RtlItemDecoration;

/**
 * spanCount must be positive; zero makes every modulo and division here throw ArithmeticException.
 */
public class GridSpacingItemDecoration extends RtlItemDecoration {
    private int spanCount;
    private int horizontalSpacing;
    private int verticalSpacing;
    private int lastRowBottom;
    private int firstRowTop;
    /**
     * Fixed at 0 in this class, so with fewer than three columns the outer sides of the edge
     * columns get no space.
     */
    private int leftEdgeOffset = 0;
    private int rightEdgeOffset = 0;

    public GridSpacingItemDecoration(int firstRowTop, int lastRowBottom, int verticalSpacing, int horizontalSpacing, int spanCount) {
        this.firstRowTop = firstRowTop;
        this.lastRowBottom = lastRowBottom;
        this.verticalSpacing = verticalSpacing;
        this.horizontalSpacing = horizontalSpacing;
        this.spanCount = spanCount;
    }

    private boolean isFirstColumn(int position) {
        if (position % spanCount == 0) return true;
        else return false;
    }

    private boolean isFirstRow(int position) {
        if (position < spanCount) return true;
        else return false;
    }

    private boolean isLastColumn(int position) {
        if (position % spanCount == spanCount - 1) return true;
        else return false;
    }

    private boolean isLastRow(int position, int itemCount) {
        // Compares row indexes. With spanCount 3 and 7 items, the last row is (7 - 1) / 3 = 2, so
        // positions 6 through 8 count as last-row cells.
        if (position / spanCount == ((itemCount - 1) / spanCount)) return true;
        else return false;
    }

    @Override
    public void computeItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildLayoutPosition(view);

        int itemCount = parent.getAdapter().getItemCount();
        //top
        outRect.top = verticalSpacing / 2;
        outRect.bottom = verticalSpacing / 2;

        if (isFirstRow(position)) outRect.top = firstRowTop;

        if (isLastRow(position, itemCount)) outRect.bottom = lastRowBottom;

        //left
        outRect.left = horizontalSpacing / 2;
        outRect.right = horizontalSpacing / 2;

        // Only grids of one or two columns replace the edge halves. With spanCount 2, position 4
        // is column 4 % 2 = 0, so its left offset becomes leftEdgeOffset.
        if (isFirstColumn(position) && spanCount < 3) outRect.left = leftEdgeOffset;

        if (isLastColumn(position) && spanCount < 3) outRect.right = rightEdgeOffset;
    }
}
