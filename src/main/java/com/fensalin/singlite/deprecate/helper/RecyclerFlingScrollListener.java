package com.fensalin.singlite.deprecate.helper;

import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;

/**
 * Waits for a list flung toward its top to show its first item, then hands half the fling's
 * velocity to the app bar (as the NestedScrollView branch does) and removes itself.
 */
class RecyclerFlingScrollListener extends AppBarLayoutFlingBehavior.RecyclerScrollListener {
    private final AppBarLayoutFlingBehavior behavior;
    private final CoordinatorLayout coordinatorLayout;
    private final AppBarLayout child;
    private final View target;
    private final float velocityX;
    private final float velocityY;

    RecyclerFlingScrollListener(AppBarLayoutFlingBehavior behavior, CoordinatorLayout coordinatorLayout,
        AppBarLayout child, View target, float velocityX, float velocityY) {
        behavior.super();
        this.behavior = behavior;
        this.coordinatorLayout = coordinatorLayout;
        this.child = child;
        this.target = target;
        this.velocityX = velocityX;
        this.velocityY = velocityY;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        if (recyclerView.getChildAdapterPosition(recyclerView.getChildAt(0)) == 0) {
            recyclerView.removeOnScrollListener(this);
            behavior.onNestedFling(coordinatorLayout, child, target, velocityX, velocityY / 2, false);
        }
    }
}
