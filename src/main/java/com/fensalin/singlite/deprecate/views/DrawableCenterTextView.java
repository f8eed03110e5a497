/*
 * Centres a text view's text together with its left/start or right/end compound drawable by
 * shifting the canvas before the normal draw. Content width is the widest laid-out line for
 * multi-line text, or the measured text capped at the view width for single-line text. The widths
 * of any side drawables and their padding are then added. When UrlConfig.isGrayEnabled() is true,
 * the relative drawables are used and the left-drawable shift is negated.
 */
package com.fensalin.singlite.deprecate.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;

import app.build.UrlConfig;

public class DrawableCenterTextView extends HSingTextXView {
    /**
     * Padding last written for a right/end drawable. Each draw compares against it so that
     * setPaddingRelative runs only when the computed value changes.
     */
    private int lastPaddingStart;

    public DrawableCenterTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DrawableCenterTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The layout editor draws the text unshifted and never consults UrlConfig.
        if (isInEditMode()) {
            super.onDraw(canvas);
            return;
        }
        Drawable[] drawables;
        // In both arrays, index 0 is the left/start drawable and index 2 is the right/end
        // drawable.
        if (UrlConfig.isGrayEnabled()) {
            drawables = getCompoundDrawablesRelative();
        } else {
            drawables = getCompoundDrawables();
        }

        float canvasTranslateX = 0f;
        float textWidth;
        // For multi-line text with a layout, content width is the widest line. For example, lines
        // of 80 px and 120 px give 120.
        if (getMaxLines() != 1 && getLayout() != null) {
            textWidth = 0;
            for (int i = 0; i < getLayout().getLineCount(); i++) {
                float lwidth = getLayout().getLineWidth(i);
                if (lwidth > textWidth) {
                    textWidth = lwidth;
                }
            }
        } else {
            // For single-line text, the measured width is capped at the view's measured width.
            textWidth = getPaint().measureText(getText().toString());
            if (getMaxLines() == 1 && textWidth > getMeasuredWidth()) {
                textWidth = getMeasuredWidth();
            }
        }

        if (drawables != null) {
            Drawable drawableLeft = drawables[0];
            if (drawableLeft != null) {
                float textDrawablePadding = getCompoundDrawablePadding();
                textWidth += drawableLeft.getIntrinsicWidth() + textDrawablePadding;
                // Example: width 300, text 100, drawable 24, drawable padding 8 and side paddings
                // 10 + 10. That gives textWidth 132 and a shift of (300 - 132 - 20) / 2 = 74, or
                // -74 in gray mode.
                canvasTranslateX = (UrlConfig.isGrayEnabled() ? -1 : 1)
                        * (getWidth() - textWidth - getPaddingEnd() - getPaddingStart()) / 2.0f;
                canvas.translate(canvasTranslateX, 0);
            }
            Drawable drawableRight = drawables[2];
            if (drawableRight != null) {
                float textDrawablePadding = getCompoundDrawablePadding();
                textWidth += drawableRight.getIntrinsicWidth() + textDrawablePadding;
                // Sets padding on the side opposite the text equal to the free width, then shifts
                // by half of it. For example, width 300 and textWidth 132 give padding 168 and a
                // shift of 84.
                if (UrlConfig.isGrayEnabled()) {
                    int lastPaddingStart = this.lastPaddingStart;
                    this.lastPaddingStart = (int) (getWidth() - textWidth);
                    if (this.lastPaddingStart != lastPaddingStart) {
                        setPaddingRelative(this.lastPaddingStart, 0, 0, 0);
                    }

                } else {
                    int lastPaddingEnd = this.lastPaddingStart;
                    this.lastPaddingStart = (int) (getWidth() - textWidth);
                    if (this.lastPaddingStart != lastPaddingEnd) {
                        setPaddingRelative(0, 0, this.lastPaddingStart, 0);
                    }

                }
                canvasTranslateX = (getWidth() - textWidth) / 2.0f;
                canvas.translate(canvasTranslateX, 0);
            }
            // With no side drawables, the bare text is still centred using the same formula as the
            // left-drawable case.
            if (drawableLeft == null && drawableRight == null) {
                canvasTranslateX = (UrlConfig.isGrayEnabled() ? -1 : 1)
                        * (getWidth() - textWidth - getPaddingEnd() - getPaddingStart()) / 2.0f;
                canvas.translate(canvasTranslateX, 0);
            }
        }


        // The superclass draws at the translated origin.
        super.onDraw(canvas);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The activated state follows press and release or cancel, so resources keyed on activation reflect
        // touch. Other actions leave it unchanged.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                setActivated(true);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                setActivated(false);
                break;
        }
        return super.onTouchEvent(event);
    }
}
