/*
 * Replaces a run of text with a pill: a rounded rectangle filled with backgroundColor, then the
 * same text redrawn in textColor on top. getSize and draw both apply textSize to the paint first
 * when it is nonzero, so measuring and drawing use the same size. The reported width is the text
 * width, plus horizontalPadding on both sides, plus both margins. The rectangle is centred
 * vertically in the line, and its height is the font's top-to-bottom span plus extraHeight.
 */
package com.fensalin.singlite.deprecate.views;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.style.ReplacementSpan;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class RoundedBackgroundSpan extends ReplacementSpan {

    private int backgroundColor;
    private int textColor;

    public RoundedBackgroundSpan(
            int textColor,
            int textSize,
            int backgroundColor,
            int horizontalPadding,
            int extraHeight,
            int leftMargin,
            int rightMargin,
            int cornerRadius
    ) {
        this.textColor = textColor;
        this.textSize = textSize;
        this.backgroundColor = backgroundColor;
        this.horizontalPadding = horizontalPadding;
        this.extraHeight = extraHeight;
        this.leftMargin = leftMargin;
        this.rightMargin = rightMargin;
        this.cornerRadius = cornerRadius;
    }

    /**
     * horizontalPadding is applied inside the rectangle on each side of the text. leftMargin and
     * rightMargin lie outside it, and rightMargin only reserves width in getSize.
     */
    private int horizontalPadding;
    private int extraHeight;
    private int leftMargin;
    private int rightMargin;
    private int textSize;
    private int cornerRadius;

    /**
     * Each set bit of i from 2 to 64 replaces the matching argument, textSize through rightMargin
     * in order, with 0. textColor and cornerRadius are never masked. For example, i = 6 zeroes
     * textSize and backgroundColor.
     */
    public RoundedBackgroundSpan(int textColor,
                                 int textSize,
                                 int backgroundColor,
                                 int horizontalPadding,
                                 int extraHeight,
                                 int leftMargin,
                                 int rightMargin,
                                 int cornerRadius,
                                 int i,
                                 DefaultConstructorMarker defaultConstructorMarker) {
        this(textColor,
                (i&2)!=0 ? 0 : textSize,
                (i&4)!=0 ? 0 : backgroundColor,
                (i&8)!=0 ? 0 : horizontalPadding,
                (i&16)!=0 ? 0 : extraHeight,
                (i&32)!=0 ? 0 : leftMargin,
                (i&64)!=0 ? 0 : rightMargin,
                cornerRadius);
    }

    public void draw(@NotNull Canvas canvas, @NotNull CharSequence text, int start, int end, float x, int lineTop, int y, int lineBottom, @NotNull Paint paint) {
        Intrinsics.checkNotNullParameter(canvas, "canvas");
        Intrinsics.checkNotNullParameter(paint, "paint");
        // A textSize of 0 keeps the paint's current size. Otherwise the passed paint itself is
        // changed.
        int sTextSize = this.textSize;
        if(sTextSize != 0){
            paint.setTextSize(sTextSize);
        }
        paint.setColor(backgroundColor);
        Paint.FontMetrics metrics = paint.getFontMetrics();
        float mTextHeight = metrics.bottom - metrics.top;
        mTextHeight += (float)this.extraHeight;
        // For example, a 60-px line with a 30-px text height gives an offset of 15 at the top and
        // bottom. If the text height exceeds the line height, the offset goes negative and the
        // rectangle extends past the line.
        float centerOffset = ((float)lineBottom - (float)lineTop - mTextHeight)/ 2.0F;
        RectF rectF = new RectF(((float)this.leftMargin) + x, ((float)lineTop)+centerOffset, x + ((float)this.leftMargin) + paint.measureText(text, start, end) + ((float)2) * ((float)this.horizontalPadding), ((float)lineBottom)-centerOffset);
        // Subtracting the average of top and bottom puts the middle of the font box on the
        // rectangle's centre. For example, top -40 and bottom 10 place the baseline 15 px below
        // the centre.
        float baseline = rectF.centerY() - metrics.top /((float)2) - metrics.bottom /((float)2);
        canvas.drawRoundRect(rectF,(float)this.cornerRadius,(float)this.cornerRadius,paint);

        paint.setColor(textColor);
        // The text starts at the rectangle's left edge plus horizontalPadding.
        canvas.drawText(String.valueOf(text),start,end,x+((float)this.horizontalPadding)+((float)this.leftMargin),baseline,paint);

    }

    public int getSize(@NotNull Paint paint, @NotNull CharSequence text, int start, int end, @Nullable Paint.FontMetricsInt fm) {
        Intrinsics.checkNotNullParameter(paint, "paint");
        int sTextSize = this.textSize;
        if (sTextSize != 0) {
            paint.setTextSize((float)sTextSize);
        }

        return ((int)paint.measureText(text, start, end)) + 2 * this.horizontalPadding + this.leftMargin + this.rightMargin;
    }

}
