/*
 * Gives each grid item a gap on its right edge so that columns are separated, with no gap after
 * the last column. The gap size depends on the span count passed to the constructor, and the
 * column comes from the item's layout position.
 */
package decoration;

import app.ui.adapter2.RtlItemDecoration;
import android.graphics.Rect;
import android.view.View;
import androidx.recyclerview.widget.RecyclerView;
import app.util.ScreenUtil;

public class SpacingDecoration extends RtlItemDecoration {

    private int spanCount;


    public SpacingDecoration(int spanCount) {
        this.spanCount = spanCount;
    }

    @Override
    public void computeItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {

        // Only grids with two or three columns get a gap. Any other span count keeps the 0 dp
        // value.
        int noSpacing = ScreenUtil.dipToPxCeil(0f);
        int twoSpacing = ScreenUtil.dipToPxCeil(7.68f);
        int threeSpacing = ScreenUtil.dipToPxCeil(7.2f);

        int spacing = noSpacing;
        if (spanCount == 2) {
            spacing = twoSpacing;
        } else if (spanCount == 3) {
            spacing = threeSpacing;
        }

        int i = ((RecyclerView.LayoutParams) view.getLayoutParams()).getViewLayoutPosition();

        // This assumes each item fills exactly one span, and spanCount must not be zero. With 3
        // spans, position 5 gives 2, which is the last column, so it gets no offset. Position 4
        // gives 1, so it gets the right gap.
        int index1 = i % spanCount;

        if (spanCount > 1) {
            if (index1 == spanCount - 1) {
                outRect.set(0, 0, 0, 0);
            } else {
                outRect.set(0, 0, spacing, 0);
            }
        } else {
            outRect.set(0, 0, 0, 0);
        }
    }
}
