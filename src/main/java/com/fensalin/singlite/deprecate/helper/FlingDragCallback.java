/*
 * Drag callback whose canDrag returns true for any layout, so the bar can always be dragged; it
 * keeps the behavior passed in.
 */
package com.fensalin.singlite.deprecate.helper;

import com.google.android.material.appbar.AppBarLayout;

class FlingDragCallback extends AppBarLayout.Behavior.DragCallback {
    final AppBarLayoutFlingBehavior behavior;

    FlingDragCallback(AppBarLayoutFlingBehavior behavior) {
        this.behavior = behavior;
    }

    @Override public boolean canDrag(AppBarLayout appBarLayout) {
        return true;
    }
}
