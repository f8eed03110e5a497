/*
 * Gives each grid item a share of a fixed horizontal gap by column and adds a top gap to every row
 * but the first. The column comes from the adapter position modulo spanCount.
 */
package app.grid;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.build.UrlConfig;

import kotlin.jvm.internal.Intrinsics;

public final class GridItemDecoration extends RecyclerView.ItemDecoration {
   private int spanCount;
   private int topSpacing;
   private int spacing;

   public GridItemDecoration(int spanCount, int topSpacing, int spacing) {
      this.spanCount = spanCount;
      this.topSpacing = topSpacing;
      this.spacing = spacing;
   }

   @Override
   public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
      Intrinsics.checkNotNullParameter(outRect, "outRect");
      Intrinsics.checkNotNullParameter(view, "view");
      Intrinsics.checkNotNullParameter(parent, "parent");
      Intrinsics.checkNotNullParameter(state, "state");
      int position = parent.getChildAdapterPosition(view);
      // spanCount must be nonzero, or the modulo and the divisions below throw
      // ArithmeticException.
      int column = position % this.spanCount;
      if (UrlConfig.isGrayEnabled()) {
         // When isGrayEnabled returns true, left and right are swapped, which mirrors the layout.
         outRect.left = this.spacing - (column + 1) * this.spacing / this.spanCount;
         outRect.right = column * this.spacing / this.spanCount;
      } else {
         // Example with spanCount 3 and spacing 12: columns 0, 1 and 2 get left/right of 0/8, 4/4
         // and 8/0, so each inner gap adds up to 12.
         outRect.left = column * this.spacing / this.spanCount;
         outRect.right = this.spacing - (column + 1) * this.spacing / this.spanCount;
      }

      // Only rows after the first get top spacing
      if (position >= this.spanCount) {
         outRect.top = this.topSpacing;
      }

   }
}
