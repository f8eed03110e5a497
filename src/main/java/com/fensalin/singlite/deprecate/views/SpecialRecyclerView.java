/*
 * A vertical list that claims touch gestures from its parent until the user drags sideways or past
 * an end it cannot scroll beyond. On each press it records the start point, asks the parent not to
 * intercept and blocks nested scrolling. Each move then decides whether the parent may take over
 * and whether nested scrolling is released. The nested-scroll overrides read the same flag, so
 * while it is set the list reports no nested parent and dispatches no pre-scroll.
 */
package com.fensalin.singlite.deprecate.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

public class SpecialRecyclerView extends RecyclerView {
    // While true, nested scrolling towards the parent is suppressed
    private boolean blockNestedScroll = true;
    /**
     * The touch-down position, used as the reference point for every later move and release.
     */
    private int downX;
    private int downY;

    public SpecialRecyclerView(Context context) {
        super(context);
        Intrinsics.checkNotNullParameter(context, "context");
    }

    /**
     * While blocked, returns false without consulting the parent, so no nested scroll parent
     * consumes pre-scroll distance.
     */
    @Override
    public boolean dispatchNestedPreScroll(int i, int i2, int[] iArr, int[] iArr2, int type) {
        if (this.blockNestedScroll) {
            return false;
        }
        return super.dispatchNestedPreScroll(i, i2, iArr, iArr2, type);
    }

    @Override
    public boolean dispatchNestedPreScroll(int i, int i2, int[] iArr, int[] iArr2) {
        if (this.blockNestedScroll) {
            return false;
        }
        return super.dispatchNestedPreScroll(i, i2, iArr, iArr2);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent motionEvent) {
        Intrinsics.checkNotNullParameter(motionEvent, "ev");
        int action = motionEvent.getAction();
        if (action != 0) {
            // On up (1) or cancel (3) the parent may intercept again. Releasing at the bottom
            // after an upward drag, or at the top after a downward drag, leaves nested scrolling
            // unblocked.
            if (action == 1 || action == 3) {
                int y = (int) motionEvent.getY();
                getParent().requestDisallowInterceptTouchEvent(false);
                if (!canScrollVertically(1) && y < this.downY) {
                    this.blockNestedScroll = false;
                } else if (!canScrollVertically(-1) && y > this.downY) {
                    this.blockNestedScroll = false;
                }
            } else if (action == 2) {
                int x = (int) motionEvent.getX();
                int y2 = (int) motionEvent.getY();
                // Horizontal drags and drags past the list's edge are handed back to the parent
                if (Math.abs(x - this.downX) > Math.abs(y2 - this.downY)) {
                    getParent().requestDisallowInterceptTouchEvent(false);
                    this.blockNestedScroll = true;
                } else if (!canScrollVertically(1) && y2 < this.downY) {
                    getParent().requestDisallowInterceptTouchEvent(false);
                    this.blockNestedScroll = false;
                } else if (!canScrollVertically(-1) && y2 > this.downY) {
                    getParent().requestDisallowInterceptTouchEvent(false);
                    this.blockNestedScroll = false;
                } else {
                    // The list can still scroll in the drag direction, so it keeps the gesture and
                    // keeps nested scrolling blocked.
                    getParent().requestDisallowInterceptTouchEvent(true);
                    this.blockNestedScroll = true;
                }
            }
        } else {
            this.downX = (int) motionEvent.getX();
            this.downY = (int) motionEvent.getY();
            // Sets ViewPager2Container's static interceptLocked flag on every press.
            ViewPager2Container.interceptLocked = true;
            this.blockNestedScroll = true;
            getParent().requestDisallowInterceptTouchEvent(true);
        }
        return super.dispatchTouchEvent(motionEvent);
    }

    @Override
    public boolean hasNestedScrollingParent(int i) {
        if (this.blockNestedScroll) {
            return false;
        }
        return super.hasNestedScrollingParent(i);
    }

    /**
     * Skips stopping the nested scroll while blocked, matching the other overrides.
     */
    @Override
    public void stopNestedScroll(int i) {
        if (!this.blockNestedScroll) {
            super.stopNestedScroll(i);
        }
    }


    public SpecialRecyclerView(Context context, AttributeSet attrs){
        super(context, attrs);
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(attrs, "attrs");
    }

}
