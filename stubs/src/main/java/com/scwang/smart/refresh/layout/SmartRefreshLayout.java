// Stand-in for SmartRefreshLayout (its served build needs android.support): a small pull-to-refresh layout. It lays out
// its content, puts the default header above it, lets the content be pulled down when it can't scroll up, and on
// release past the header's height refreshes: the header shows, the listener is called, and o() (finishRefresh) closes it.
// Shrunk members the app calls: I = setOnRefreshListener, j = isRefreshing, o = finishRefresh.
package com.scwang.smart.refresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import com.scwang.smart.refresh.layout.listener.DefaultRefreshHeaderCreator;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import ip.d_2;
import ip.e_2;
import ip.f_2;
import jp.RefreshState;
import refresh.SwipeEvent;

/**
 * Unlike the library's layout, this stub has no footer or loading more, no nested scrolling and no
 * animation: every change of offset moves the header and content at once through a new layout
 * pass.
 */
public class SmartRefreshLayout extends ViewGroup implements f_2, SwipeEvent {
    private static DefaultRefreshHeaderCreator headerCreator;

    private d_2 header;
    private View headerView;
    private OnRefreshListener refreshListener;
    private RefreshState state = RefreshState.None;
    private int offset;
    private float downY;
    private float lastY;
    private boolean dragging;
    private final int touchSlop;
    private boolean enableRefresh = true;

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public static void setDefaultRefreshHeaderCreator(DefaultRefreshHeaderCreator creator) {
        headerCreator = creator;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        ensureHeader();
    }

    private void ensureHeader() {
        if (header != null || headerCreator == null) {
            return;
        }
        header = headerCreator.createRefreshHeader(getContext(), this);
        if (header != null) {
            headerView = header.getView();
            addView(headerView, 0, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }
    }

    private View content() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child != headerView) {
                return child;
            }
        }
        return null;
    }

    private int headerHeight() {
        return headerView == null ? 0 : headerView.getMeasuredHeight();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        ensureHeader();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        int maxHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            if (child == headerView) {
                child.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            } else {
                measureChild(child, widthMeasureSpec, heightMeasureSpec);
                LayoutParams lp = child.getLayoutParams();
                int childHeight = lp.height == LayoutParams.MATCH_PARENT && MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.UNSPECIFIED
                        ? height : child.getMeasuredHeight();
                if (lp.height == LayoutParams.MATCH_PARENT) {
                    child.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(childHeight, MeasureSpec.EXACTLY));
                }
                maxHeight = Math.max(maxHeight, child.getMeasuredHeight());
            }
        }
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(maxHeight, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        View content = content();
        if (content != null) {
            content.layout(0, offset, content.getMeasuredWidth(), offset + content.getMeasuredHeight());
        }
        if (headerView != null) {
            int h = headerHeight();
            headerView.layout(0, offset - h, headerView.getMeasuredWidth(), offset);
        }
    }

    private void setOffset(int newOffset) {
        offset = Math.max(0, newOffset);
        requestLayout();
        if (header != null) {
            int h = Math.max(1, headerHeight());
            header.E(dragging, offset / (float) h, offset, h, h * 3);
        }
    }

    private void setState(RefreshState newState) {
        RefreshState old = state;
        if (old == newState) {
            return;
        }
        state = newState;
        if (header != null) {
            header.I(this, old, newState);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (!isEnabled() || !enableRefresh || state == RefreshState.Refreshing) {
            return false;
        }
        View content = content();
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = lastY = ev.getY();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getY() - downY;
                if (dy > touchSlop && (content == null || !content.canScrollVertically(-1))) {
                    dragging = true;
                    lastY = ev.getY();
                    return true;
                }
                break;
            default:
                break;
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!isEnabled()) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = lastY = ev.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                dragging = true;
                // Moves the content half as far as the finger has moved, with no upper limit. The
                // library damps the pull and stops it at a maximum height; here the h * 3 passed
                // to the header bounds nothing.
                setOffset(offset + (int) ((ev.getY() - lastY) / 2));
                lastY = ev.getY();
                setState(offset >= headerHeight() && headerHeight() > 0 ? RefreshState.ReleaseToRefresh : RefreshState.PullDownToRefresh);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                if (state == RefreshState.ReleaseToRefresh) {
                    startRefresh();
                } else {
                    setState(RefreshState.PullDownCanceled);
                    setOffset(0);
                    setState(RefreshState.None);
                }
                return true;
            default:
                return false;
        }
    }

    private void startRefresh() {
        setStateRefreshing(true);
    }

    /** Turns pulling to refresh on or off; refreshing from code still works. */
    public SmartRefreshLayout setEnableRefresh(boolean enabled) {
        enableRefresh = enabled;
        return this;
    }

    /** setOnRefreshListener */
    public SmartRefreshLayout I(OnRefreshListener listener) {
        refreshListener = listener;
        return this;
    }

    /** isRefreshing */
    public boolean j() {
        return state == RefreshState.Refreshing;
    }

    public boolean isRefreshing() {
        return j();
    }

    /** Shows the header and refreshes as a pull would (without a pull). */
    public void setStateRefreshing(boolean notify) {
        if (state == RefreshState.Refreshing) {
            return;
        }
        setOffset(headerHeight());
        if (header != null) {
            header.F(this, headerHeight(), headerHeight() * 3);
            header.P(this, headerHeight(), headerHeight() * 3);
        }
        setState(RefreshState.Refreshing);
        if (notify && refreshListener != null) {
            refreshListener.onRefresh(this);
        }
    }

    /** finishRefresh */
    public SmartRefreshLayout o() {
        if (state != RefreshState.Refreshing) {
            return this;
        }
        int delay = header == null ? 0 : header.b(this, true);
        setState(RefreshState.RefreshFinish);
        // The content jumps back to the top once the header's delay has passed, whereas the
        // library slides it back with an animation.
        postDelayed(() -> {
            setOffset(0);
            setState(RefreshState.None);
        }, Math.max(0, delay));
        return this;
    }
}
