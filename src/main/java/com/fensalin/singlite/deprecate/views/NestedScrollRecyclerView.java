/*
 * Keeps drags inside the list until it is at an edge and the finger keeps pulling past it.
 * dispatchTouchEvent records the down point, blocks parent interception on down, and recomputes
 * allowNestedScroll on each move. While that flag is true, the nested-scroll overrides report
 * nothing to parents; they pass calls on to RecyclerView only once it is false. Orientation comes
 * from a LinearLayoutManager given to setLayoutManager.
 */
package com.fensalin.singlite.deprecate.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 按下时禁止父布局拦截事件并屏蔽嵌套滚动；
 * 列表已滑到边界且继续向边界外拖动时，交还父布局处理并放开嵌套滚动
 */
public class NestedScrollRecyclerView extends RecyclerView {

    /**
     * Stays 0, which equals RecyclerView.HORIZONTAL, until a LinearLayoutManager is set, so other
     * layout managers get horizontal edge checks.
     */
    private int orientation;
    /**
     * Set only on ACTION_DOWN, so each move compares against the start of the drag and not against
     * the previous move.
     */
    private int lastTouchX, lastTouchY;
    private boolean allowNestedScroll = true;

    public NestedScrollRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean dispatchNestedPreScroll(int dx, int dy, int[] consumed, int[] offsetInWindow) {
        // The flag reads backwards: while nested scrolling is "allowed", this returns false and
        // dispatches nothing, and parents get pre-scroll only after an edge drag clears it.
        if (!allowNestedScroll) {
            return super.dispatchNestedPreScroll(dx, dy, consumed, offsetInWindow);
        }
        return false;
    }

    @Override
    public boolean dispatchNestedPreScroll(int dx, int dy, int[] consumed, int[] offsetInWindow, int type) {
        if (!allowNestedScroll) {
            return super.dispatchNestedPreScroll(dx, dy, consumed, offsetInWindow, type);
        }
        return false;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        boolean isHor = orientation == RecyclerView.HORIZONTAL;
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lastTouchX = (int) ev.getX();
                lastTouchY = (int) ev.getY();
                allowNestedScroll = true;
                // Each gesture starts owned by the list, with the flag reset.
                getParent().requestDisallowInterceptTouchEvent(true);// true表示父view不可以拦截事件
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL: {
                int y = (int) ev.getY();
                int x = (int) ev.getX();
                // After release the parent may intercept again; the flag set here lasts until the
                // next ACTION_DOWN.
                getParent().requestDisallowInterceptTouchEvent(false);// false表示父view可以拦截事件
                if (isHor) {
                    if (!canScrollHorizontally(1) && x > lastTouchX) {
                        allowNestedScroll = false;
                    } else if (!canScrollHorizontally(-1) && x < lastTouchX) {
                        allowNestedScroll = false;
                    }
                } else {
                    if (!canScrollVertically(-1) && y < lastTouchY) {
                        allowNestedScroll = false;
                    } else if (!canScrollVertically(1) && y > lastTouchY) {
                        allowNestedScroll = false;
                    }
                }
                break;
            }
            case MotionEvent.ACTION_MOVE: {
                final int x = (int) ev.getX();
                final int y = (int) ev.getY();
                final int deltaX = Math.abs(x - lastTouchX);
                final int deltaY = Math.abs(y - lastTouchY);
                boolean allow = true;
                if (isHor) {
                    // At the left edge canScrollHorizontally(-1) is false, so a drag from x 100 to
                    // 140 hands the gesture to the parent.
                    if (!canScrollHorizontally(-1) && x > lastTouchX) {// 已到左边界仍向右拖动
                        getParent().requestDisallowInterceptTouchEvent(false);// false表示父view可以拦截事件
                        allow = false;
                    } else if (!canScrollHorizontally(1) && x < lastTouchX) {// 已到右边界仍向左拖动
                        getParent().requestDisallowInterceptTouchEvent(false);
                        allow = false;
                    }
                } else {// 垂直方向滑动到头部或底部继续拖动，交给父布局
                    if (!canScrollVertically(1) && y < lastTouchY) {
                        getParent().requestDisallowInterceptTouchEvent(false);
                        allow = false;
                    } else if (!canScrollVertically(-1) && y > lastTouchY) {
                        getParent().requestDisallowInterceptTouchEvent(false);
                        allow = false;
                    }
                }
                // Recomputed on every move from the current position against the down point.
                allowNestedScroll = allow;
                break;
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public boolean hasNestedScrollingParent(int type) {
        if (!allowNestedScroll) {
            return super.hasNestedScrollingParent(type);
        }
        return false;
    }

    @Override
    public void setLayoutManager(RecyclerView.LayoutManager layout) {
        super.setLayoutManager(layout);

        // Store orientation
        if (layout instanceof LinearLayoutManager) {
            orientation = ((LinearLayoutManager) layout).getOrientation();
        }
    }

    /**
     * Stopping is passed on only when the flag is false, matching the other nested-scroll
     * overrides.
     */
    @Override
    public void stopNestedScroll(int type) {
        if (!allowNestedScroll) {
            super.stopNestedScroll(type);
        }
    }

}
