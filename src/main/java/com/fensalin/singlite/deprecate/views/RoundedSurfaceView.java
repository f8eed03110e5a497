/*
 * SurfaceView that clips its own canvas drawing to a rounded rectangle covering the whole view,
 * rebuilding the clip path from the current size on every draw; the corner radius is in pixels and
 * defaults to 50.
 */
package com.fensalin.singlite.deprecate.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.SurfaceView;

public class RoundedSurfaceView extends SurfaceView {

    float radius = 50f;
    RectF rect = new RectF();

    private Paint paint;
    private Path clipPath;

    public RoundedSurfaceView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public RoundedSurfaceView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView();
    }

    private void initView() {
        // SurfaceView skips onDraw unless this flag is cleared.
        setWillNotDraw(false);

        paint = new Paint();
        paint.setAntiAlias(true);

        clipPath = new Path();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        clipPath.reset();

        rect.set(0f, 0f, getWidth(), getHeight());

        clipPath.addRoundRect(rect, radius, radius, Path.Direction.CW);
        canvas.clipPath(clipPath);

        // Called after we've clipped our canvas to fit the rounded rect
        super.onDraw(canvas);
    }


    public void setRadius(float radius) {
        this.radius = radius;
        // postInvalidate lets the radius be changed from a thread other than the UI thread.
        postInvalidate();
    }
}
