/*
 * A seek bar that always lays out left to right. When UrlConfig.isGrayEnabled() is true, it
 * mirrors both its drawing and its touch x-coordinates so it looks and responds right to left.
 */
package com.fensalin.singlite.deprecate.views;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.appcompat.widget.AppCompatSeekBar;

import app.build.UrlConfig;

public final class RTLSeekBar extends AppCompatSeekBar {
    public RTLSeekBar (final Context context, final AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    public RTLSeekBar (final Context context, final AttributeSet attributeSet, final int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
    }

    @Override
    protected void onDraw (final Canvas canvas) {
        // Flips the canvas horizontally about the view's center before the normal drawing.
        if (UrlConfig.isGrayEnabled()) canvas.scale(-1.0f, 1.0f, (float) getWidth() / 2, (float) getHeight() / 2);
        super.onDraw(canvas);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Forcing left-to-right keeps the platform's own right-to-left handling from combining
        // with the manual mirror.
        setLayoutDirection(View.LAYOUT_DIRECTION_LTR);
    }

    @Override
    public boolean onTouchEvent (final MotionEvent event) {
        // Mirrors the touch to match the flipped drawing; for example, with width 200, a touch at
        // x 50 becomes x 150.
        if (UrlConfig.isGrayEnabled()) event.setLocation(getWidth() - event.getX(), event.getY());
        return super.onTouchEvent(event);
    }
}
