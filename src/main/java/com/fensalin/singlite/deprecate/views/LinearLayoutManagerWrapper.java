/*
 * A LinearLayoutManager that catches exceptions thrown while laying out children or scrolling
 * vertically, logs them and carries on. It also turns off predictive item animations and
 * smooth-scrolls at a fixed speed scaled by screen density.
 */
package com.fensalin.singlite.deprecate.views;

import android.content.Context;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.util.DisplayMetrics;

import androidx.annotation.Keep;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

import app.util.LogUtil;

/**
 * 捕获布局与滚动异常的LinearLayoutManager
 */
@Keep
public class LinearLayoutManagerWrapper extends LinearLayoutManager {

    public LinearLayoutManagerWrapper(Context context) {
        super(context);
    }

    public LinearLayoutManagerWrapper(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }

    public LinearLayoutManagerWrapper(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    /**
     * An exception during layout is logged together with its message and not rethrown, so the
     * layout pass ends without crashing.
     */
    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        //进行捕获
        try {
            super.onLayoutChildren(recycler, state);
        } catch (Exception e) {
            LogUtil.error("LinearLayoutManagerWrapper", "try catch Exception in onLayoutChildren");
            LogUtil.error("LinearLayoutManagerWrapper", e.getMessage());
        }
    }

    /**
     * On an exception, this returns 0, reporting that no distance was scrolled; only a fixed text
     * is logged, not the exception message.
     */
    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        int res = 0;
        try {
            res = super.scrollVerticallyBy(dy, recycler, state);
        } catch (Exception e) {
            LogUtil.error("LinearLayoutManagerWrapper", "try catch Exception in scrollVerticallyBy");
        }
        return res;
    }


    /**
     * Returning false means RecyclerView skips the predictive pre-layout pass for item animations.
     */
    @Override
    public boolean supportsPredictiveItemAnimations() {
        return false;
    }

    @Override
    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state,
            int position) {
        LinearSmoothScroller linearSmoothScroller = new LinearSmoothScroller(
                recyclerView.getContext()) {
            @Override
            public PointF computeScrollVectorForPosition(int targetPosition) {
                return super.computeScrollVectorForPosition(targetPosition);
            }

            // Milliseconds per pixel are 200 divided by densityDpi; for example, 0.5 ms at 400
            // dpi, so 1000 px takes about 500 ms.
            @Override
            protected float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
                return 200f / displayMetrics.densityDpi;
            }
        };
        linearSmoothScroller.setTargetPosition(position);
        startSmoothScroll(linearSmoothScroller);
    }
}
