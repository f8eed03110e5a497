package com.fensalin.singlite.function.home.view;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.ext.CommonExtensionsKt;

public final class ItemSpacingDecoration extends RecyclerView.ItemDecoration {
  ItemSpacingDecoration() {
  }

  @Override public void getItemOffsets(@NonNull Rect outRect, @NonNull View view,
      @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
    super.getItemOffsets(outRect, view, parent, state);
    // Every item except the one at adapter position 0 gets a 2dp right gap.
    if (parent.getChildAdapterPosition(view) != 0) {
      outRect.right = CommonExtensionsKt.dpToPx(2);
    }
  }
}
