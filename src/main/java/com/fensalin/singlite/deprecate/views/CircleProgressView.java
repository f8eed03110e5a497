/*
 * Draws a progress ring: a full translucent track, then an opaque round-capped arc whose sweep is
 * proportional to the clamped progress. setProgress stores the value and requests a redraw; onDraw
 * recomputes the square every time, so size changes need no extra handling.
 */
package com.fensalin.singlite.deprecate.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * Ring that fills clockwise from the top as the progress (0 to 100) grows, over a grey track.
 * The album detail page shows it while a photo loads.
 */
public class CircleProgressView extends View {

    private static final int MAX = 100;

    private final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF arcRect = new RectF();
    private int progress;

    public CircleProgressView(Context context) {
        this(context, null);
    }

    public CircleProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float stroke = 3 * getResources().getDisplayMetrics().density;
        trackPaint.setStyle(Paint.Style.STROKE);
        trackPaint.setStrokeWidth(stroke);
        trackPaint.setColor(0x66FFFFFF);
        progressPaint.setStyle(Paint.Style.STROKE);
        progressPaint.setStrokeWidth(stroke);
        progressPaint.setStrokeCap(Paint.Cap.ROUND);
        progressPaint.setColor(0xFFFFFFFF);
    }

    /**
     * Values outside 0..100 are clamped, so 120 draws a full ring.
     */
    public void setProgress(int progress) {
        this.progress = Math.max(0, Math.min(MAX, progress));
        invalidate();
    }

    public int getProgress() {
        return progress;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The stroke is centred on the arc, so insetting by half its width keeps it inside the
        // largest centred square; in a 40px square with a 6px stroke the arc spans 3 to 37.
        float inset = progressPaint.getStrokeWidth() / 2;
        float size = Math.min(getWidth(), getHeight());
        float left = (getWidth() - size) / 2 + inset;
        float top = (getHeight() - size) / 2 + inset;
        arcRect.set(left, top, left + size - 2 * inset, top + size - 2 * inset);
        canvas.drawArc(arcRect, 0, 360, false, trackPaint);
        // The arc starts at −90°, the top, and sweeps clockwise; the float multiply keeps
        // fractions, so 25 gives 90° and 33 gives 118.8°.
        canvas.drawArc(arcRect, -90, 360f * progress / MAX, false, progressPaint);
    }
}
