/*
 * Draws a circular progress ring with a centered percentage label. onFinishInflate creates the
 * paints, and a one-shot layout listener computes the geometry once the width is known. configure
 * and setDownloadProgress change state and request a redraw. When UrlConfig.isGrayEnabled() is
 * true, the arc sweeps counterclockwise. The view consumes every touch.
 */
package com.fensalin.singlite.deprecate.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;

import com.fensalin.joyparty.R;
import com.fensalin.singlite.App;

import app.build.UrlConfig;

import app.util.ScreenUtil;

public class ProgressView extends View {

    private int trackColor = 0xFF999999;
    private int progressColor;
    private int strokeWidth;
    private Paint trackPaint;
    private Paint progressPaint;
    private Paint textPaint;
    private Context context;

    private int textX;
    private int textY;
    private String text;
    private int sweepAngle;
    private RectF arcRect;
    private int radius;
    private int centerX;
    private int centerY;

    /**
     * Static, so shared by every instance; shifts the label left by this many pixels on each draw.
     */
    public static int labelOffset = 0;

    public ProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    /**
     * Radius is half the width minus the stroke, so the stroke stays inside the view. Example:
     * width 100 and stroke 4 give center 50, radius 46 and an arc rectangle from 4 to 96. The text
     * baseline is placed so the glyphs sit vertically centered.
     */
    private void updateLayout() {
        // A stroke of 0 means none was configured, so it falls back to 2 dp.
        if (strokeWidth == 0) strokeWidth = ScreenUtil.contextDpToPx(getContext(), 2f);

        progressPaint.setStrokeWidth(strokeWidth);
        trackPaint.setStrokeWidth(strokeWidth);

        // Circle parameters
        centerX = getWidth() / 2;
        centerY = getHeight() / 2;
        radius = getWidth() / 2 - strokeWidth;
        arcRect = new RectF(centerX - radius, centerY - radius, centerX + radius, centerY + radius);
        textX = (int) ((getWidth() - textPaint.measureText(text)) / 2);
        textY = (int) (centerY + (textPaint.descent() - textPaint.ascent()) / 2 - textPaint.descent());
    }

    private void initPaints() {
        progressColor = App.resolveColor(R.color.primary_color);

        trackPaint = new Paint();
        trackPaint.setColor(trackColor);
        trackPaint.setStyle(Paint.Style.STROKE);
        trackPaint.setAntiAlias(true);

        progressPaint = new Paint();
        progressPaint.setColor(progressColor);
        progressPaint.setStyle(Paint.Style.STROKE);
        progressPaint.setAntiAlias(true);
        progressPaint.setStrokeCap(Paint.Cap.ROUND);

        textPaint = new Paint();
        textPaint.setColor(progressColor);
        textPaint.setAntiAlias(true);
        textPaint.setTextSize(ScreenUtil.contextDpToPx(getContext(), 12.68f));
        text = "0%";

        // Waits for a layout with nonzero width, applies the geometry once, then removes itself.
        getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                if (getWidth() != 0) {
                    updateLayout();
                    invalidate();
                    getViewTreeObserver().removeGlobalOnLayoutListener(this);
                }
            }
        });
    }

    /**
     * Needs the paints from initPaints, so it must be called after inflation. It updates geometry
     * now if laid out; otherwise the pending layout listener does it.
     */
    public void configure(int strokeWidth, int trackColor, int progressColor, int textSize) {
        this.trackColor = trackColor;
        this.progressColor = progressColor;
        this.strokeWidth = strokeWidth;
        trackPaint.setColor(trackColor);
        progressPaint.setColor(this.progressColor);
        textPaint.setTextSize(textSize);
        if (getWidth() != 0) updateLayout();
        postInvalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // Draw the background circle
        canvas.drawCircle(centerX, centerY, radius, trackPaint);

        // Both arcs start at 12 o'clock (-90 degrees); a negative sweep draws counterclockwise.
        if (UrlConfig.isGrayEnabled()) canvas.drawArc(arcRect, -90, -sweepAngle, false, progressPaint);
        else canvas.drawArc(arcRect, -90, sweepAngle, false, progressPaint);

        // Recomputed each draw so a change to the shared labelOffset takes effect.
        textX = (int) ((getWidth() - textPaint.measureText(text)) / 2 - labelOffset);
        canvas.drawText(text, textX, textY, textPaint);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        initPaints();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning true consumes every touch, so none reaches views behind this one.
        return true;
    }

    public void setDownloadProgress(int progress) {
        // Integer form of 3.6 degrees per percent, multiplied first to keep precision: 50 gives
        // 180, 33 gives 594 / 5 = 118, 100 gives 360.
        this.sweepAngle = 18 * progress / 5;
        this.text = progress + "%";
        textX = (int) ((getWidth() - textPaint.measureText(text)) / 2 - labelOffset);
        postInvalidate();
    }
}
