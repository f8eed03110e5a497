/*
 * Shows a ViewPager's position as a row of dots with a wider pill for the current page.
 * setViewPager subscribes to page changes, onMeasure sizes the row from the adapter's page count,
 * and onDraw lays out the shapes left to right, centred, using the same width formula. Only
 * onPageSelected updates the state, through currentPage.
 */
package com.fensalin.singlite.deprecate.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

/**
 * A row of page dots for a ViewPager: every page is a dot of the indicator radius in mFillPaint,
 * and the current page is drawn over it as a pill of the selected width in mPagePaint.
 */
public class CirclePageIndicator extends View implements ViewPager.OnPageChangeListener {
    protected final Paint mFillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected final Paint mPagePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private ViewPager viewPager;
    private int currentPage;
    private float radius;
    private float selectedWidth;

    public CirclePageIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        radius = 3 * density;
        selectedWidth = 2 * radius;
        mFillPaint.setColor(0x99FFFFFF);
        mPagePaint.setColor(0xFFFFFFFF);
    }

    /** Dot radius and the width of the current page's pill, in pixels. */
    public void setIndicatorSize(float radius, float selectedWidth) {
        this.radius = radius;
        // The pill is never narrower than a dot: with radius 6, a width of 8 becomes 12.
        this.selectedWidth = Math.max(selectedWidth, 2 * radius);
        // The size changes the measured width and height, so layout is requested as well as a
        // redraw.
        requestLayout();
        invalidate();
    }

    /** Follows the pager's pages from now on, starting at its current item. */
    public void setViewPager(ViewPager pager) {
        // The previous pager is detached first, so only one pager drives the dots; pager must not
        // be null.
        if (viewPager != null) {
            viewPager.removeOnPageChangeListener(this);
        }
        viewPager = pager;
        pager.addOnPageChangeListener(this);
        currentPage = pager.getCurrentItem();
        // A new adapter may bring a different page count and so a different width.
        requestLayout();
        invalidate();
    }

    private int pageCount() {
        PagerAdapter adapter = viewPager != null ? viewPager.getAdapter() : null;
        return adapter != null ? adapter.getCount() : 0;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int count = pageCount();
        // The gap equals a dot's diameter. Example: radius 6, pill 12 and 5 pages give 4 × (12 +
        // 12) + 12 = 108 px plus padding, which resolveSize then fits to the parent's limits.
        float gap = 2 * radius;
        int width = count == 0 ? 0 : (int) Math.ceil((count - 1) * (2 * radius + gap) + selectedWidth) + getPaddingLeft() + getPaddingRight();
        int height = (int) Math.ceil(2 * radius) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int count = pageCount();
        // A single page still measures one pill wide but draws nothing.
        if (count <= 1) {
            return;
        }
        float gap = 2 * radius;
        float total = (count - 1) * (2 * radius + gap) + selectedWidth;
        // The row is centred on the same total onMeasure uses; x then advances past each shape and
        // its gap.
        float x = (getWidth() - total) / 2f;
        float cy = getHeight() / 2f;
        for (int i = 0; i < count; i++) {
            if (i == currentPage) {
                canvas.drawRoundRect(x, cy - radius, x + selectedWidth, cy + radius, radius, radius, mPagePaint);
                x += selectedWidth + gap;
            } else {
                canvas.drawCircle(x + radius, cy, radius, mFillPaint);
                x += 2 * radius + gap;
            }
        }
    }

    /**
     * The dots change only when a page is selected, not while a page is dragged.
     */
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        currentPage = position;
        invalidate();
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
