/*
 * Drag callback whose canDrag returns true for any layout, so the app bar can always be dragged
 * directly.
 */
package com.fensalin.singlite.deprecate.helper;

import androidx.annotation.NonNull;

import com.google.android.material.appbar.AppBarLayout;

public final class NoFlingDragCallback extends AppBarLayout.Behavior.DragCallback {

    NoFlingDragCallback() {}

    @Override public boolean canDrag(@NonNull AppBarLayout appBarLayout) {
        return true;
    }
}
