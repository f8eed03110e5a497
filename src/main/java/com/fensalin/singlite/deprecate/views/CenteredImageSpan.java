/*
 * Draws an image span either where ImageSpan places it by default or vertically centred on the
 * text line. getSize reports the drawable's right bound as the advance width. When metrics are
 * requested, getSize stretches the line's ascent and descent to fit the image height, and it does
 * this whether or not centered is set. draw then moves the canvas so the image's middle sits on
 * the middle of the font's ascent-to-descent range.
 */
package com.fensalin.singlite.deprecate.views;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class CenteredImageSpan extends ImageSpan {

    private boolean centered;

    public CenteredImageSpan(final Drawable drawable,final boolean centered) {
        super(drawable);
        this.centered = centered;
    }

    @Override
    public void draw(@NonNull final Canvas canvas, final CharSequence text,
                     final int start, final int end, final float x,
                     final int top, final int y, final int bottom, @NonNull final Paint paint) {
        if (!centered){
            super.draw(canvas, text, start, end, x, top, y, bottom, paint);
            return;
        }

        Drawable b = getDrawable();

        Paint.FontMetricsInt metrics = paint.getFontMetricsInt();

        // Vertical center of the text line
        int centerY = (metrics.descent + y + y + metrics.ascent) / 2;

        // Subtracting half of bounds.bottom assumes bounds.top is 0. For example, centerY 10 with
        // a 30-px-tall drawable gives transY = 10 - 15 = -5.
        int transY = centerY - (b.getBounds().bottom / 2);

        // save/restore keeps this translation from affecting whatever is drawn next on the same
        // canvas.
        canvas.save();

        canvas.translate(x, transY);
        b.draw(canvas);
        canvas.restore();
    }

    @Override
    public int getSize(@NonNull final Paint paint, final CharSequence text,
                       final int start, final int end,
                       @Nullable final Paint.FontMetricsInt fm) {
        Drawable d = getDrawable();
        Rect rect = d.getBounds();

        if (fm != null) {

            Paint.FontMetricsInt pfm = paint.getFontMetricsInt();
            int fontHeight = pfm.descent - pfm.ascent;
            int drHeight = rect.bottom - rect.top;
            // The extra height is split evenly above and below the font box. For example, a 20-px
            // font and a 40-px drawable give bottomOffset 10 and ascent -30, a total of 40.
            int bottomOffset = (drHeight - fontHeight) / 2;

            fm.ascent = -((drHeight + fontHeight) / 2);
            fm.top = fm.ascent;
            fm.bottom = bottomOffset;
            fm.descent = bottomOffset;
        }

        // The width is rect.right, so a nonzero left bound also counts as width.
        return rect.right;
    }

}
