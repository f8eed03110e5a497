/*
 * Builds one fixed string from the configured prefix, content and suffix, fits it to a share of
 * the canvas width, and draws it either as a horizontal line or down a vertical path.
 * onSizeChanged does the layout: it fills text6, cuts it short with an ellipsis when it is too
 * wide, and for vertical orientation rebuilds path from the measured width. draw paints text6
 * after the base class has drawn, so text6 must first be set by a layout pass or by updateText.
 */
package lyric.render;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;

import org.jetbrains.annotations.NotNull;
import org.json.JSONException;

import kotlin.jvm.internal.Intrinsics;

public final class ContentTextRenderer extends TextRenderer2 {

    private String text6;
    private final Path path = new Path();

    public ContentTextRenderer(@NotNull String json) throws JSONException {
        super(json);
    }

    /**
     * Moves y back by half the font height minus the descent. Example: ascent -40 and descent 10
     * give (50 / 2) - 10 = 15, so 100 becomes 85.
     */
    private float centerY(float y, Paint paint) {
        Paint.FontMetrics fontMetrics = paint.getFontMetrics();
        float halfHeight = (fontMetrics.descent - fontMetrics.ascent) / 2 - fontMetrics.descent;
        return (float) (y - halfHeight);
    }

    /**
     * Joins two nullable strings and treats null as absent: ("a", null) gives "a", (null, "b")
     * gives "b", and two nulls give null.
     */
    public String concat(String self, String other) {
        if (other == null) {
            return self;
        }
        String result = (self == null) ? other : self + other;
        return result;
    }

    /**
     * Stores content and returns true only when it differs from the current text. The comparison
     * is null-safe. The vertical path is not rebuilt here.
     */
    public boolean updateText(String content) {
        if (!Intrinsics.areEqual(content, text6)) {
            text6 = content;
            return true;
        }
        return false;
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
            // This is the width limit in pixels. An unset max width uses 0.75, which gives 750 on
            // a 1000-pixel canvas.
            float fdel = (fm * canvas.getWidth());
            String lrc = concat(concat(getText().getPrefix(), getText().getContent()), getText().getSuffix());
            boolean over = (getTextPaint().measureText(lrc) > fdel);
            if (over) {
                // cut the content to the available width and end it with an ellipsis
                String prefix = getText().getPrefix();
                float avail = prefix == null ? fdel : Math.max(0f, fdel - getTextPaint().measureText(prefix));
                // breakText counts how many leading content characters fit in the width left after
                // the prefix. Three are dropped to make room for "..." and the suffix is left off:
                // if 20 fit, 17 are kept. Math.max stops both values from going below zero.
                int lrc_sub = getTextPaint().breakText(getText().getContent(), 0, getText().getContent().length(), true, avail, null);
                String s = getText().getContent().substring(0, Math.max(0, lrc_sub - 3));
                text6 = concat(concat(getText().getPrefix(), s), "...");
            } else {
                text6 = lrc;
            }
        }
        if (!(getText().getContent() == null || getText().getContent().length() == 0)) {
            if (Intrinsics.areEqual(getText().getOrientation(), "vertical")) {
                final float width = getTextPaint().measureText(text6);
                path.reset();
                // x is moved by the baseline centring offset so the text runs down a centred
                // column for the drawn text width.
                path.moveTo((float) centerY(getScaledHeight(canvas, getX()), getTextPaint()), getScaledWidth(canvas, getY()));
                path.lineTo((float) centerY(getScaledHeight(canvas, getX()), getTextPaint()), getScaledWidth(canvas, getY()) + width);
            }
        }
    }

    @Override
    public void draw(@NotNull Canvas canvas, long timeStamp) {
        super.draw(canvas, timeStamp);
        if (!(text6 == null || text6.length() == 0)) {
            if (!Intrinsics.areEqual(getText().getOrientation(), "vertical")) {
                drawStrokedText(canvas, text6, getScaledHeight(canvas, getX()), LyricTextKt.centerBaseline(getScaledWidth(canvas, getY()), getTextPaint()), getTextPaint(), false);
            } else {
                drawStrokedTextOnPath(canvas, text6, path, 0.0f, 0.0f, getTextPaint());
            }
        }
    }
}
