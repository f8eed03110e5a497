/*
 * Lays out and draws one configured string built from the prefix, content and suffix, either
 * horizontally or down a vertical path. onSizeChanged fits text5 to a share of the canvas width,
 * ending it with "..." when it is too wide, and rebuilds path for vertical orientation. draw and
 * drawWithAlpha then paint text5 with the shared text paint. setText replaces text5 directly, but
 * any later onSizeChanged with non-empty content recomputes it from the configuration.
 */
package lyric.render;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;

import org.jetbrains.annotations.NotNull;
import org.json.JSONException;

import kotlin.jvm.internal.Intrinsics;

public final class TextRenderer extends TextRenderer2 {

    private String text5;
    private final Path path = new Path();

    public TextRenderer(@NotNull String json) throws JSONException {
        super(json);
    }

    /**
     * Example: ascent -40 and descent 10 give (50 / 2) - 10 = 15, so 100 becomes 85. This shift is
     * applied to the x of the vertical path.
     */
    private float centerY(float y, Paint paint) {
        Paint.FontMetrics fontMetrics = paint.getFontMetrics();
        float halfHeight = (fontMetrics.descent - fontMetrics.ascent) / 2 - fontMetrics.descent;
        return (float) (y - halfHeight);
    }

    /**
     * Treats null as absent: (null, "b") gives "b", ("a", null) gives "a", and two nulls give
     * null.
     */
    public String concat(String self, String other) {
        if (other == null) {
            return self;
        }
        String result = (self == null) ? other : self + other;
        return result;
    }

    /**
     * Passes the value through centerBaseline with the shared text paint, as draw does for
     * horizontal text.
     */
    public float alignText(float centerY) {
        return LyricTextKt.centerBaseline(centerY, getTextPaint());
    }

    @Override
    public int getDefaultBgColor() {
        return 0;
    }

    @Override
    public float getDefaultX() {
        return 0.5f;
    }

    @Override
    public float getDefaultY() {
        return 0.5f;
    }

    @Override
    public void onSizeChanged(@NotNull Canvas canvas, float scale) {
        if (!(getText().getContent() == null || getText().getContent().length() == 0)) {
            float fm;
            Float f = getText().getMaxWidth();
            if (f != null) {
                fm = f;
            } else {
                fm = 0.75f;
            }
            // An unset max width uses 0.75 of the canvas width, which is 750 pixels on a
            // 1000-pixel canvas.
            float fdel = (fm * canvas.getWidth());
            String lrc = concat(concat(getText().getPrefix(), getText().getContent()), getText().getSuffix());
            boolean over = (getTextPaint().measureText(lrc) > fdel);
            if (over) {
                // cut the content to the available width and end it with an ellipsis
                String prefix = getText().getPrefix();
                float avail = prefix == null ? fdel : Math.max(0f, fdel - getTextPaint().measureText(prefix));
                // Counts how many content characters fit in the width left after the prefix, which
                // never goes below zero. Three are dropped for the ellipsis and the suffix is left
                // off: if 12 fit, 9 are kept.
                int lrc_sub = getTextPaint().breakText(getText().getContent(), 0, getText().getContent().length(), true, avail, null);
                String s = getText().getContent().substring(0, Math.max(0, lrc_sub - 3));
                text5 = concat(concat(getText().getPrefix(), s), "...");
            } else {
                text5 = lrc;
            }
        }
        if (!(getText().getContent() == null || getText().getContent().length() == 0)) {
            if (Intrinsics.areEqual(getText().getOrientation(), "vertical")) {
                // The path's length comes from text5 as measured at this layout pass.
                final float width = getTextPaint().measureText(text5);
                path.reset();
                // The path runs downward for the drawn text width, with x moved by the same centring
                // offset so the glyphs sit centred on the column.
                path.moveTo((float) centerY(getScaledHeight(canvas, getX()), getTextPaint()), getScaledWidth(canvas, getY()));
                path.lineTo((float) centerY(getScaledHeight(canvas, getX()), getTextPaint()), getScaledWidth(canvas, getY()) + width);
            }
        }
    }

    @Override
    public void draw(@NotNull Canvas canvas, long timeStamp) {
        super.draw(canvas, timeStamp);
        if (!(text5 == null || text5.length() == 0)) {
            if (!Intrinsics.areEqual(getText().getOrientation(), "vertical")) {
                drawStrokedText(canvas, text5, getScaledHeight(canvas, getX()), LyricTextKt.centerBaseline(getScaledWidth(canvas, getY()), getTextPaint()), getTextPaint(), false);
            } else {
                drawStrokedTextOnPath(canvas, text5, path, 0.0f, 0.0f, getTextPaint());
            }
        }
    }

    /**
     * Draws horizontal text at the caller's x and y. Vertical text ignores them and follows path.
     * The alpha stays set on the shared paint for later draws.
     */
    public void drawWithAlpha(@NotNull Canvas canvas, float x, float y, int alpha) {
        if (text5 == null || text5.length() == 0) {
            return;
        }
        getTextPaint().setAlpha(alpha);
        if (!Intrinsics.areEqual(getText().getOrientation(), "vertical")) {
            drawStrokedText(canvas, text5, x, LyricTextKt.centerBaseline(y, getTextPaint()), getTextPaint(), false);
        } else {
            drawStrokedTextOnPath(canvas, text5, path, 0.0f, 0.0f, getTextPaint());
        }
    }

    public void setText(String text) {
        this.text5 = text;
    }
}
