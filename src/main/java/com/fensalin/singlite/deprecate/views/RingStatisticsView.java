/*
 * Draws a pie or donut chart in which each Segment gets an arc in proportion to its share of the
 * summed values, running clockwise from the three o'clock position. The constructor reads sizes,
 * colors and the filled flag from XML attributes, then updateBounds derives the ring rectangle and
 * the paint's stroke width from radius and strokeWidth. setData replaces the segments, recomputes
 * the total and resets the start angle before asking for a redraw. onDraw paints in layers: an
 * optional background circle or ring, then the segment arcs one after another, then an optional
 * hole disc on top.
 */
package com.fensalin.singlite.deprecate.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import com.fensalin.joyparty.R;

import java.util.ArrayList;
import java.util.List;

import app.ext.CommonExtensionsKt;

import app.util.ScreenUtil;

import kotlin.jvm.internal.Intrinsics;

public final class RingStatisticsView extends View {
    private final int defaultStrokeWidth;
    private final int defaultRadius;
    /**
     * Owned by the view: setData adds the caller's entries to this list and never keeps the
     * caller's list itself.
     */
    private List<Segment> segments;
    private Paint paint;
    private int backgroundColor;
    private int holeColor;
    private boolean filled;
    /**
     * Acts as the inner radius: the ring band spans from strokeWidth out to radius, and the hole
     * disc is drawn with radius strokeWidth.
     */
    private int strokeWidth;
    private int radius;
    private int midRadius;
    private float fraction;
    private float total;
    private RectF ringBounds;
    private RectF fillBounds;
    /**
     * Persists across draws, and each onDraw advances it by 360 degrees in total, so later frames
     * start at an equivalent angle; setData puts it back to 0.
     */
    private float startAngle;
    private float sweepAngle;

    public RingStatisticsView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    private final void updateBounds() {
        // Puts the stroke's centre line midway between the two radii. For example, radius 90 px
        // and strokeWidth 72 px give an 18 px stroke, a 9 px inset and a centre line at 81 px, so
        // the band covers 72 to 90 px from the centre.
        midRadius = radius - (radius - strokeWidth) / 2;
        ringBounds = new RectF((radius - strokeWidth) / 2f, (radius - strokeWidth) / 2f,
                radius * 2 - (radius - strokeWidth) / 2f, radius * 2 - (radius - strokeWidth) / 2f
        );
        // The chart's bounding square is anchored at the view's top-left corner; the measured size
        // of the view is never consulted.
        fillBounds = new RectF(0f, 0f, radius * 2f, radius * 2f);
        if (paint != null) {
            // The stroke thickness is the gap between the two radii, so arcs drawn on ringBounds
            // fill the band exactly.
            paint.setStrokeWidth(radius - strokeWidth);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // With no segments or a zero total nothing is drawn, which also keeps the fraction below
        // from becoming NaN or infinite.
        if (segments.isEmpty() || total == 0.0F) {
            return;
        }

        // A color of exactly 0 disables the background layer.
        if (backgroundColor != 0) {
            if (paint != null) {
                paint.setColor(backgroundColor);
            }
            if (filled) {
                if (paint != null) {
                    paint.setStyle(Paint.Style.FILL);
                }
                canvas.drawCircle(radius, radius, radius, paint);
            } else {
                if (paint != null) {
                    paint.setStyle(Paint.Style.STROKE);
                }
                Intrinsics.checkNotNull(ringBounds);
                canvas.drawArc(ringBounds, startAngle, 360F, false, paint);
            }
        }

        for (Segment segment : segments) {
            // Example: values 1, 1 and 2 give a total of 4, fractions 0.25, 0.25 and 0.5, and
            // sweeps of 90, 90 and 180 degrees.
            fraction = segment.getValue() / total;
            if (paint != null) {
                paint.setColor(segment.getColor());
            }
            sweepAngle = 360 * fraction;
            if (filled) {
                if (paint != null) {
                    paint.setStyle(Paint.Style.FILL);
                }
                Intrinsics.checkNotNull(fillBounds);
                // useCenter true closes each arc into a pie wedge; the ring branch passes false so
                // only the band is stroked.
                canvas.drawArc(fillBounds, startAngle, sweepAngle, true, paint);
            } else {
                if (paint != null) {
                    paint.setStyle(Paint.Style.STROKE);
                }
                Intrinsics.checkNotNull(ringBounds);
                canvas.drawArc(ringBounds, startAngle, sweepAngle, false, paint);
            }
            // The next segment starts where this one ends.
            startAngle += sweepAngle;
        }

        // Drawn last so it covers the inner part of filled wedges, turning a pie into a donut.
        if (holeColor != 0) {
            if (paint != null) {
                paint.setStyle(Paint.Style.FILL);
            }
            if (paint != null) {
                paint.setColor(holeColor);
            }
            canvas.drawCircle(radius, radius, strokeWidth, paint);
        }
    }


    /**
     * Null is treated as an empty list. Segment order decides arc order, and total is the plain
     * sum of the values.
     */
    public final void setData(List<Segment> segments) {
        this.segments.clear();
        total = 0.0F;
        fraction = 0.0F;
        startAngle = 0.0F;
        if (segments != null) {
            for (Segment segment : segments) {
                total += segment.getValue();
                this.segments.add(segment);
            }
        }
        invalidate();
    }

    public RingStatisticsView(Context context, AttributeSet attrs, int defStyle) {
        this(context, attrs, defStyle, 0);
    }

    public RingStatisticsView(Context context, AttributeSet attrs, int defStyle, int defStyleRes) {
        super(context, attrs, defStyle, defStyleRes);
        // Defaults are in dp and are overwritten below by the attribute values whenever styled
        // attributes can be read.
        defaultStrokeWidth = 24;
        defaultRadius = 30;
        strokeWidth = ScreenUtil.dipToPx(defaultStrokeWidth);
        radius = ScreenUtil.dipToPx(defaultRadius);
        midRadius = (radius + strokeWidth) / 2;
        segments = new ArrayList<>();

        TypedArray typedArray = null;
        // Without a context no attributes are read: the dpToPx fallbacks apply and both colors
        // stay 0, so the background and the hole are skipped.
        if (context != null) {
            typedArray = context.obtainStyledAttributes(attrs, R.styleable.RingStatisticsView);
        }

        // Attribute indexes are positions in R.styleable.RingStatisticsView.
        strokeWidth = (typedArray != null ? typedArray.getDimensionPixelSize(2,
                ((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, defaultStrokeWidth, getResources().getDisplayMetrics()))) : CommonExtensionsKt.dpToPx(defaultStrokeWidth));
        radius = (typedArray != null ? typedArray.getDimensionPixelSize(4,
                ((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, defaultRadius, getResources().getDisplayMetrics()))) : CommonExtensionsKt.dpToPx(defaultRadius));
        // Colors fall back to the transparent color resource; onDraw skips the background or the
        // hole only when the color is exactly 0.
        holeColor = typedArray != null ? typedArray.getColor(1, context.getResources().getColor(R.color.transparent)) : 0;
        backgroundColor = typedArray != null ? typedArray.getColor(0, context.getResources().getColor(R.color.transparent)) : 0;
        filled = typedArray != null ? typedArray.getBoolean(3, false) : false;
        if (typedArray != null) {
            typedArray.recycle();
        }
        paint = new Paint();
        paint.setAntiAlias(true);

        // Must run after radius, strokeWidth and paint are final, because it sets the paint's
        // stroke width from them.
        updateBounds();

    }

    public static final class Segment {
        private final int color;
        private final float value;

        public final int getColor() {
            return color;
        }

        public final float getValue() {
            return value;
        }


        public Segment(int color, float value) {
            this.color = color;
            this.value = value;
        }

        public boolean equals(Object other) {
            if (this != other) {
                if (other instanceof Segment) {
                    Segment that = (Segment) other;
                    // Float.compare treats NaN as equal to itself and 0.0 as different from -0.0,
                    // which matches the floatToIntBits used in hashCode, so equal segments always
                    // hash alike.
                    if (this.color == that.color && Float.compare(this.value, that.value) == 0) {
                        return true;
                    }
                }

                return false;
            } else {
                return true;
            }
        }

        public int hashCode() {
            return this.color * 31 + Float.floatToIntBits(this.value);
        }

        public String toString() {
            return "RingStatistics(color=" + this.color + ", number=" + this.value + ")";
        }


    }
}
