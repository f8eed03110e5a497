/*
 * Wraps SmartRefreshLayout with refresh-style methods. A platform SwipeRefreshLayout listener or
 * the local RefreshListener can be registered; either way, a lambda is handed to the superclass
 * method I, and that lambda calls the listener when invoked.
 */
package com.fensalin.singlite.deprecate.views;

import android.content.Context;
import android.util.AttributeSet;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import refresh.SwipeEvent;

/**
 * 支持下拉刷新的容器
 */

public class HSingSwipeRefreshLayout extends SmartRefreshLayout {

    public interface RefreshListener {
        void onRefresh();
    }

    public HSingSwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * The SwipeEvent argument is not passed on, and a null listener makes the callback do nothing.
     */
    private static void invokeRefresh(SwipeRefreshLayout.OnRefreshListener refreshListener, SwipeEvent me) {
        if (refreshListener != null) {
            refreshListener.onRefresh();
        }
    }

    private static void invokeRefreshListener(RefreshListener refreshListener, SwipeEvent me) {
        if (refreshListener != null) {
            refreshListener.onRefresh();
        }
    }

    public boolean isRefreshActive() {
        return j();
    }

    /**
     * Each call passes a new lambda to I, and setRefreshListener does the same.
     */
    public void setOnRefreshListener(SwipeRefreshLayout.OnRefreshListener listener) {
        super.I(me -> {
            invokeRefresh(listener, me);
        });
    }

    public void setRefreshListener(RefreshListener refreshListener) {
        I(me -> {
            invokeRefreshListener(refreshListener, me);
        });
    }

    /**
     * A true value goes to setStateRefreshing; a false value calls the superclass method o.
     */
    public void setRefreshing(boolean refreshing) {
        if (refreshing) {
            setStateRefreshing(true);
        } else {
            o();
        }
    }

    public void setRefreshEnabled(boolean enabled) {
        setEnableRefresh(enabled);
    }

    /**
     * Lays the header out again for the state set from code (setRefreshing), so it shows at once.
     */
    public void updateRefreshState() {
        requestLayout();
        invalidate();
    }
}
