/*
 * Custom View that draws one string twice at the same point, first with a 2px outline paint in a
 * fixed colour and then with a white fill paint, so the fill covers the inner half of the stroke.
 * setContent stores the text and redraws only when the value changes. The size and alignment
 * setters update both paints together, so the outline and the fill keep the same shape and
 * position.
 */
package com.fensalin.singlite.function.party.widgt;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import java.util.Objects;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * Draws text filled in white with a colored outline.
 */
public final class RandomStrokeText extends View {

    private final Paint strokePaint;
    private final Paint fillPaint;

    private String content = "";

    public RandomStrokeText(Context context, AttributeSet attrs, int i) {
        super(context, attrs, i);
        fillPaint = new Paint();
        fillPaint.setAntiAlias(true);
        fillPaint.setColor(Color.WHITE);
        fillPaint.setStyle(Paint.Style.FILL);
        fillPaint.setTextAlign(Paint.Align.CENTER);

        strokePaint = new Paint();
        strokePaint.setAntiAlias(true);
        strokePaint.setColor(Color.parseColor("#A91731"));
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setTextAlign(Paint.Align.CENTER);
        strokePaint.setStrokeWidth(2F);
    }

    /**
     * Kotlin default-argument bridge. Mask bit 2 replaces attrs with null and bit 4 replaces the
     * style argument with 0. For example, mask 6 becomes (context, null, 0).
     */
    public RandomStrokeText(Context context, AttributeSet attrs, int i, int mask, DefaultConstructorMarker marker) {
        this(context, (mask & 2) != 0 ? null : attrs, (mask & 4) != 0 ? 0 : i);
    }

    public RandomStrokeText(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public String getContent() {
        return content;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        float x = getWidth() / 2f;
        // y is the text baseline, found as half the height minus the average of descent and
        // ascent; getHeight() / 2 is integer division. For example, height 100, ascent -30 and
        // descent 8 give 50 - (-22 / 2) = 61. Only strokePaint metrics are used, which holds
        // because setTextSize sets both paints to the same size.
        float y = (getHeight() / 2) - (strokePaint.descent() + strokePaint.ascent()) / 2;
        // centers the text horizontally and vertically; the outline is drawn under the fill
        canvas.drawText(content, x, y, strokePaint);
        canvas.drawText(content, x, y, fillPaint);
    }

    public void setContent(String newValue) {
        // Objects.equals also handles null values. An equal value skips invalidate, so repeated
        // calls with the same text cause no extra draw.
        if (!Objects.equals(newValue, content)) {
            content = newValue;
            invalidate(); // need to be redrawn
        }
    }

    public void setTextAlign(Paint.Align align) {
        fillPaint.setTextAlign(align);
        strokePaint.setTextAlign(align);
    }

    /**
     * The value goes straight to Paint.setTextSize, which takes pixels; no sp conversion is done
     * here.
     */
    public void setTextSize(int sp) {
        fillPaint.setTextSize(sp);
        strokePaint.setTextSize(sp);
    }

}
