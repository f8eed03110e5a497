/*
 * Item decoration that adds a 4dp gap below every item, the last one included.
 */
package com.fensalin.singlite.function.party.widgt;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.ext.CommonExtensionsKt;

public final class PartyVerticalSpacingDecoration extends RecyclerView.ItemDecoration {

  PartyVerticalSpacingDecoration() {
  }

  @Override
  public void getItemOffsets(
    Rect outRect,
    View view,
    RecyclerView parent,
    RecyclerView.State state
  ) {
    // There is no super call, so this method writes only the bottom edge.
    outRect.bottom = CommonExtensionsKt.dpToPx(4);
  }
}
