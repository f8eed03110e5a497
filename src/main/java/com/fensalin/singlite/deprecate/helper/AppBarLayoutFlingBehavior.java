/*
 * Passes a downward content fling on to the app bar so it can expand. onNestedPreScroll records
 * the scroll direction, and onNestedFling uses it to fix the velocity sign. For a fling toward the
 * content top, onNestedFling arms a listener on the scrolling RecyclerView or NestedScrollView. An
 * ACTION_DOWN on the bar removes an armed RecyclerView listener.
 */
package com.fensalin.singlite.deprecate.helper;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;

/**
 * 内容向下惯性滑动到顶部后，继续把惯性交给AppBarLayout使其展开
 */

public class AppBarLayoutFlingBehavior extends AppBarLayout.Behavior {
    /**
     * The last armed RecyclerView and its listener are kept so that listener can be removed later.
     */
    private RecyclerView recyclerView;
    private RecyclerScrollListener scrollListener;
    private boolean scrollingDown;
    private NestedScrollView nestedScrollView;

    public AppBarLayoutFlingBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
        setDragCallback(new FlingDragCallback(this));
    }

    @Override public boolean onInterceptTouchEvent(CoordinatorLayout parent, AppBarLayout child,
        MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            // A new touch stops a pending RecyclerView handoff.
            if (scrollListener != null && recyclerView != null) {
                recyclerView.removeOnScrollListener(scrollListener);
            }
        }
        return super.onInterceptTouchEvent(parent, child, ev);
    }

    @Override
    public boolean onNestedFling(CoordinatorLayout coordinatorLayout, AppBarLayout child, View target,
        float velocityX, float velocityY, boolean consumed) {
        // Makes the sign follow scrollingDown: velocityY 3000 with scrollingDown false becomes
        // -3000, and only negative velocities reach the branches below.
        if ((velocityY > 0 && !scrollingDown) || (velocityY < 0 && scrollingDown)) {
            velocityY = velocityY * -1;
        }
        if (target instanceof RecyclerView && velocityY < 0) {
            final RecyclerView recyclerView = (RecyclerView) target;
            // Adapter position of the first attached child; above zero means earlier items are off
            // screen, so the fling counts as consumed and a listener is armed.
            final int lastItemPosition = recyclerView.getChildAdapterPosition(recyclerView.getChildAt(0));

            consumed = lastItemPosition > 0;
            if (consumed) {
                // Only one listener is kept: the previous one is removed first.
                if (scrollListener != null && this.recyclerView != null) {
                    this.recyclerView.removeOnScrollListener(scrollListener);
                }
                final float currentVelocityY = velocityY;
                scrollListener = new RecyclerFlingScrollListener(this, coordinatorLayout, child, target, velocityX, currentVelocityY);
                recyclerView.addOnScrollListener(scrollListener);
                this.recyclerView = recyclerView;
            }
        } else if (target instanceof NestedScrollView&& velocityY < 0) {

            final float currentVelocityY = velocityY;
            nestedScrollView = (NestedScrollView) target;
            // Replaces any earlier listener; once scrollY reaches 0 it gives the bar an unconsumed
            // fling at half speed, e.g. -3000 becomes -1500, then unregisters itself.
            nestedScrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
                @Override
                public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                    if (scrollY <= 0) {
                        AppBarLayoutFlingBehavior.super.onNestedFling(coordinatorLayout, child, target, velocityX, currentVelocityY / 2, false);
                        v.setOnScrollChangeListener((NestedScrollView.OnScrollChangeListener) null);
                    }
                }
            });

        }
        return super.onNestedFling(coordinatorLayout, child, target, velocityX, velocityY, consumed);
    }

    class RecyclerScrollListener extends RecyclerView.OnScrollListener {

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
        }
    }

    @Override
    public void onNestedPreScroll(CoordinatorLayout coordinatorLayout, AppBarLayout child, View target,
        int dx, int dy, int[] consumed) {
        super.onNestedPreScroll(coordinatorLayout, child, target, dx, dy, consumed);
        // Set after the base pre-scroll so the next onNestedFling knows the drag direction.
        scrollingDown = dy > 0;
    }
}
