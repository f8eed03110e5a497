/*
 * Helpers that turn lyric timing and template text settings into Android drawing values.
 * findLyricAt finds the active lyric line by scanning from a previously found index and line, and
 * gives back that same pair when no line covers the time. createTextPaint, scaledLyricTextSize and
 * lyricTypeface read a template's text fields and fall back to a default for each field that is
 * missing or fails to parse. centerBaseline, parseRect and getOrNull are standalone geometry,
 * parsing and bounds-checked lookup helpers.
 */
package lyric.render;

import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.text.TextPaint;

import app.build.UrlConfig;
import app.ext.CommonExtensionsKt;

import kotlin.Pair;

import kotlin.collections.CollectionsKt;

import com.fensalin.joyparty.R;
import com.fensalin.singlite.media.ve.model.MvTemplate;
import com.fensalin.singlite.media.ve.model.Text;

import lyrics.model.LyricLine;

import kotlin.jvm.internal.Intrinsics;

import kotlin.ranges.IntProgression;
import kotlin.ranges.RangesKt;

import kotlin.text.StringsKt;

import java.util.List;

public final class LyricTextKt {
    /**
     * Returns the index and line whose span [beginTime, beginTime + computeDuration()) contains
     * time, searching from the index in pair. Example: lines start at 0, 1000 and 2000, each 1000
     * long, and pair is (1, second line). For time 2500 the scan runs forward over 1..2 and
     * returns (2, third line). For time 500 it runs down over 1..0 and returns (0, first line).
     */
    public static final Pair<Integer, LyricLine> findLyricAt(Pair<Integer, ? extends LyricLine> pair, List<? extends LyricLine> lyricList, long time) {
        LyricLine lyricLine;
        Intrinsics.checkNotNullParameter(lyricList, "lyricList");
        if (!lyricList.isEmpty()) {
            lyricLine = (LyricLine) CollectionsKt.first(lyricList);
        } else {
            lyricLine = null;
        }
        // A null pair, or a time before the first line starts, restarts at (0, first line) even
        // though that line is not playing yet. With an empty list and no pair the result is null.
        if (pair == null || (lyricLine != null && time < lyricLine.beginTime)) {
            if (lyricLine != null) {
                return new Pair<>(0, lyricLine);
            }
            return null;
        }
        int intValue = pair.getFirst().intValue();
        // Search backwards when the previous line starts after the given time, otherwise forwards.
        IntProgression range = pair.getSecond().beginTime > time ? RangesKt.downTo(intValue, 0) : RangesKt.until(intValue, lyricList.size());
        int index = range.getFirst();
        int last = range.getLast();
        int step = range.getStep();
        // Detects an empty progression, such as an index at or past the end going forward, an
        // empty list, or a negative index going back, and then returns the previous pair as is.
        if ((step <= 0 || index > last) && (step >= 0 || last > index)) {
            return (Pair<Integer, LyricLine>) pair;
        }
        while (true) {
            LyricLine line = lyricList.get(index);
            long beginTime = line.beginTime;
            // The end time is exclusive, so a time exactly at one line's end matches the following
            // line when that line begins there.
            if (time < line.computeDuration() + beginTime && beginTime <= time) {
                return new Pair<>(Integer.valueOf(index), line);
            }
            // The bound itself is checked before stopping; when no line covers time, returning
            // pair keeps the previous match through gaps.
            if (index == last) {
                return (Pair<Integer, LyricLine>) pair;
            }
            index += step;
        }
    }

    /**
     * Returns the baseline y that vertically centres the font's ascent-to-descent box on centerY.
     * Ascent is negative, so with ascent -30 and descent 10 the box is 40 tall and the baseline is
     * centerY + 20 - 10 = centerY + 10. The box then spans centerY - 20 to centerY + 20.
     */
    public static final float centerBaseline(float centerY, Paint paint) {
        Intrinsics.checkNotNullParameter(paint, "paint");
        Paint.FontMetrics fontMetrics = paint.getFontMetrics();
        float descent = fontMetrics.descent;
        return centerY + ((descent - fontMetrics.ascent) / 2) - descent;
    }

    // Parses "left,top,right,bottom"; keeps the unit rect when the value is empty or malformed.
    public static final RectF parseRect(String value) {
        RectF rectF = new RectF();
        rectF.set(0.0f, 0.0f, 1.0f, 1.0f);
        if (!(value == null || value.length() == 0)) {
            try {
                // A limit of 0 splits without a cap. Fewer than four parts, or a non-numeric part,
                // throws before set runs, so the unit rect survives. Parts beyond the fourth are
                // ignored.
                List parts = StringsKt.split(value, new String[]{","}, false, 0);
                rectF.set(Float.parseFloat((String) parts.get(0)), Float.parseFloat((String) parts.get(1)), Float.parseFloat((String) parts.get(2)), Float.parseFloat((String) parts.get(3)));
            } catch (Exception ignored) {
            }
        }
        return rectF;
    }

    /**
     * Builds an anti-aliased TextPaint from template text settings: size, colour, font file,
     * style, alignment and an optional shadow.
     */
    public static final Paint createTextPaint(Text text) {
        Paint.Align align;
        Intrinsics.checkNotNullParameter(text, "text");
        Paint textPaint = new TextPaint();
        boolean colorEmpty = true;
        textPaint.setAntiAlias(true);
        Float textSize = text.getTextSize();
        // A missing size falls back to 15 dp converted to pixels.
        textPaint.setTextSize(textSize != null ? textSize.floatValue() : CommonExtensionsKt.dpToPxFloat((Number) 15));
        CharSequence textColor = text.getTextColor();
        if (textColor != null && textColor.length() != 0) {
            colorEmpty = false;
        }
        if (colorEmpty) {
            // An unparseable colour below keeps the paint's default colour instead.
            textPaint.setColor(Color.WHITE);
        } else {
            try {
                textPaint.setColor(Color.parseColor(text.getTextColor()));
            } catch (Exception ignored) {
            }
        }
        Typeface typeface;
        CharSequence ttfLocal = text.getTtfLocal();
        // A system-font flag, an absent local font path or a font file that fails to load leaves
        // typeface null, so the style switch below then styles the default family.
        if ((ttfLocal == null || ttfLocal.length() == 0) || Intrinsics.areEqual(text.getUseSysFont(), Boolean.TRUE)) {
            typeface = null;
        } else {
            try {
                typeface = Typeface.createFromFile(text.getTtfLocal());
            } catch (Exception ignored) {
                typeface = null;
            }
        }
        CharSequence style = text.getStyle();
        if (!(style == null || style.length() == 0)) {
            String styleName = text.getStyle();
            if (styleName != null) {
                // The style ints are the Typeface constants NORMAL 0, BOLD 1, ITALIC 2 and
                // BOLD_ITALIC 3. The medium variants fake bold over a normal or italic face, and
                // an unknown style keeps the loaded face unstyled.
                switch (styleName) {
                    case "italic":
                        textPaint.setTypeface(Typeface.create(typeface, 2));
                        break;
                    case "medium":
                        textPaint.setFakeBoldText(true);
                        textPaint.setTypeface(Typeface.create(typeface, 0));
                        break;
                    case "bold":
                        textPaint.setTypeface(Typeface.create(typeface, 1));
                        break;
                    case "regular":
                        textPaint.setTypeface(Typeface.create(typeface, 0));
                        break;
                    case "medium_italic":
                        textPaint.setFakeBoldText(true);
                        textPaint.setTypeface(Typeface.create(typeface, 2));
                        break;
                    case "bold_italic":
                        textPaint.setTypeface(Typeface.create(typeface, 3));
                        break;
                    default:
                        textPaint.setTypeface(typeface);
                        break;
                }
            } else {
                textPaint.setTypeface(typeface);
            }
        } else {
            textPaint.setTypeface(typeface);
        }
        String alignType = text.getAlignType();
        if (alignType != null) {
            // Each branch confirms the exact string with equals, and any mismatch, unknown value
            // or null alignment falls back to CENTER.
            switch (alignType.hashCode()) {
                case -1364013995:
                    if (alignType.equals("center")) {
                        align = Paint.Align.CENTER;
                        break;
                    } else {
                        align = Paint.Align.CENTER;
                        break;
                    }
                case 3317767:
                    // Left and right are swapped while the flag is set.
                    if (alignType.equals("left")) {
                        align = UrlConfig.isGrayEnabled() ? Paint.Align.RIGHT : Paint.Align.LEFT;
                        break;
                    } else {
                        align = Paint.Align.CENTER;
                        break;
                    }
                case 108511772:
                    if (alignType.equals("right")) {
                        align = UrlConfig.isGrayEnabled() ? Paint.Align.LEFT : Paint.Align.RIGHT;
                        break;
                    } else {
                        align = Paint.Align.CENTER;
                        break;
                    }
                default:
                    align = Paint.Align.CENTER;
                    break;
            }
        } else {
            align = Paint.Align.CENTER;
        }
        textPaint.setTextAlign(align);
        // The shadow is added only when the flag is exactly TRUE. An unparseable or missing colour
        // uses the color_eeeeee resource, and a missing radius or offset defaults to 0.
        if (Intrinsics.areEqual(text.getShadow(), Boolean.TRUE)) {
            int shadowColor;
            try {
                shadowColor = Color.parseColor(text.getShadowColor());
            } catch (Exception ignored) {
                shadowColor = CommonExtensionsKt.colorOf(R.color.color_eeeeee);
            }
            Float shadowRadius = text.getShadowRadius();
            float dy = 0.0f;
            float radius = shadowRadius != null ? shadowRadius.floatValue() : 0.0f;
            Float shadowX = text.getShadowX();
            float dx = shadowX != null ? shadowX.floatValue() : 0.0f;
            Float shadowY = text.getShadowY();
            if (shadowY != null) {
                dy = shadowY.floatValue();
            }
            textPaint.setShadowLayer(radius, dx, dy, shadowColor);
        }
        return textPaint;
    }

    /**
     * An index of -1 or size() returns null instead of throwing.
     */
    public static final LyricLine getOrNull(List<? extends LyricLine> list, int index) {
        Intrinsics.checkNotNullParameter(list, "<this>");
        if (index >= 0 && index < list.size()) {
            return list.get(index);
        }
        return null;
    }

    // Scales the template text size from a 750-wide layout to the given width.
    public static final float scaledLyricTextSize(MvTemplate mvTemplate, int width) {
        float size;
        Intrinsics.checkNotNullParameter(mvTemplate, "mvTemplate");
        Text lyric = mvTemplate.getLyric();
        if (lyric != null) {
            Float textSize = lyric.getTextSize();
            if (textSize != null) {
                size = textSize.floatValue();
                return size * (width / 750.0f);
            }
        }
        // Used when the template has no lyric text or no size; with width 1080 this gives 32 *
        // 1.44 = 46.08.
        size = 32.0f;
        return size * (width / 750.0f);
    }

    /**
     * Returns null when the template's ttf value is empty or it has no lyric text, even if a local
     * font path is set. A failed or absent font load leaves null, which Typeface.create styles as
     * the default family. Unlike createTextPaint, the medium variants become plain normal or
     * italic with no fake bold, and an unknown or empty style returns the loaded face unchanged.
     */
    public static final Typeface lyricTypeface(MvTemplate mvTemplate) {
        Intrinsics.checkNotNullParameter(mvTemplate, "mvTemplate");
        CharSequence ttf = mvTemplate.getTtf();
        boolean ttfEmpty = true;
        if (ttf != null && ttf.length() != 0) {
            ttfEmpty = false;
        }
        if (ttfEmpty || mvTemplate.getLyric() == null) {
            return null;
        }
        Typeface typeface = null;
        CharSequence ttfLocal = mvTemplate.getLyric().getTtfLocal();
        if (!(ttfLocal == null || ttfLocal.length() == 0)) {
            try {
                typeface = Typeface.createFromFile(mvTemplate.getLyric().getTtfLocal());
            } catch (Exception ignored) {
            }
        }
        CharSequence style = mvTemplate.getLyric().getStyle();
        if (!(style == null || style.length() == 0)) {
            String styleName = mvTemplate.getLyric().getStyle();
            if (styleName != null) {
                switch (styleName) {
                    case "italic":
                        typeface = Typeface.create(typeface, 2);
                        break;
                    case "medium":
                        typeface = Typeface.create(typeface, 0);
                        break;
                    case "bold":
                        typeface = Typeface.create(typeface, 1);
                        break;
                    case "regular":
                        typeface = Typeface.create(typeface, 0);
                        break;
                    case "medium_italic":
                        typeface = Typeface.create(typeface, 2);
                        break;
                    case "bold_italic":
                        typeface = Typeface.create(typeface, 3);
                        break;
                    default:
                        break;
                }
            }
        }
        return typeface;
    }
}
