/*
 * Item decoration that leaves a 6dp gap to the right of every item, the last one included.
 */
package com.fensalin.singlite.function.party.widgt;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.ext.CommonExtensionsKt;

public final class PartyHorizontalSpacingDecoration extends RecyclerView.ItemDecoration {

  PartyHorizontalSpacingDecoration() {
  }

  @Override
  public void getItemOffsets(
    Rect outRect,
    View view,
    RecyclerView parent,
    RecyclerView.State state
  ) {
    // The base call clears the rect first, so only the right edge gets space.
    super.getItemOffsets(outRect, view, parent, state);
    outRect.right = CommonExtensionsKt.dpToPx(6);
  }

}
