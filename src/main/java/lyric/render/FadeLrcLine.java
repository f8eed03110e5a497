/*
 * Shows lyric lines at a fixed position and cross-fades from each line into the next. drawContent
 * draws the current line and the one after it from a filtered list. drawLine sets each line's
 * alpha from a fade-in, fade-out or steady window around its timing. updateFrameParams stores the
 * lyric found for the time in the shared lyric source, which drawContent needs before it draws
 * anything.
 */
package lyric.render;

import android.graphics.Canvas;
import android.graphics.Paint;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.json.JSONException;

import kotlin.Pair;
import lyrics.model.LyricLine;

/**
 * 淡入淡出显示
 *
 */
public final class FadeLrcLine extends TextRenderer2 {

    @Override
    public float getDefaultX() {
        return 0.05f;
    }

    @Override
    public float getDefaultY() {
        return 0.8f;
    }

    /**
     * Lyrics with empty text removed; the index in the lyric source points into this list.
     */
    private List<? extends LyricLine> lines;

    public FadeLrcLine(final List<? extends LyricLine> list, final String json) throws JSONException {
        super(json);
        // Filter out items with empty lrc
        final List<LyricLine> filtered = new ArrayList<>();
        for (final LyricLine it : list) {
            if (it.lrc.length() > 0) {
                filtered.add(it);
            }
        }
        this.lines = filtered;
    }

    private final void drawLine(final Canvas canvas, final long timeInMil, final LyricLine obj, final LyricLine nextLine) {
        // The horizontal position comes from getScaledHeight with getX(), and the vertical centre
        // from getScaledWidth with getY().
        final float scaledHeight = this.getScaledHeight(canvas, this.getX());
        final float scaledWidth = this.getScaledWidth(canvas, this.getY());
        final long beginTime = obj.beginTime;
        long endTime = obj.computeDuration() + beginTime;
        int fadeDuration = this.getDuration();
        // The fade is capped at a third of the line's length. Example: a duration of 300 and a 600
        // ms line give a fade of 200.
        if (fadeDuration * 3 > obj.computeDuration()) {
            fadeDuration = (int)(obj.computeDuration() / 3);
        }
        // When a following line exists, the fade-out is moved so it ends exactly when the next
        // line begins, letting the two cross-fade. Without one, the fade-out starts at the line's
        // own end.
        if (nextLine != null) {
            endTime = nextLine.beginTime - fadeDuration;
        }
        final Paint textPaint = this.getTextPaint();
        // The fade-in runs over the fadeDuration before beginTime. Outside both windows the
        // current line is opaque, and any other line is fully transparent but still drawn.
        if (beginTime - fadeDuration <= timeInMil && timeInMil < beginTime) {
            textPaint.setAlpha(this.fadeInAlpha(((float)(timeInMil - (beginTime - fadeDuration))) / fadeDuration));
        }
        else if (endTime <= timeInMil && timeInMil < endTime + fadeDuration) {
            textPaint.setAlpha(this.fadeOutAlpha(((float)(timeInMil - endTime)) / fadeDuration));
        }
        else {
            final Pair<Integer, LyricLine> lyricSource = this.getLyricSource();
            textPaint.setAlpha(Objects.equals(obj, lyricSource.getSecond()) ? 255 : 0);
        }
        final String lrc = obj.lrc;
        final float baseline = LyricTextKt.centerBaseline(scaledWidth, this.getTextPaint());
        final Paint textPaint2 = this.getTextPaint();
        final Pair<Integer, LyricLine> lyricSource2 = this.getLyricSource();
        this.drawStrokedText(canvas, lrc, scaledHeight, baseline, textPaint2, Objects.equals(obj, lyricSource2.getSecond()));
    }

    /**
     * Clamps the fraction to 0..1 and maps it to 0..255, truncating; 0.5 gives 127.
     */
    private final int fadeInAlpha(float fraction) {
        if (fraction > 1.0f) {
            fraction = 1.0f;
        }
        else if (fraction < 0.0f) {
            fraction = 0.0f;
        }
        return 0 + (int)(255 * fraction);
    }

    /**
     * The mirror of fadeInAlpha: 0.25 gives (int)191.25 = 191, and any fraction past 1 gives 0.
     */
    private final int fadeOutAlpha(final float fraction) {
        float clamped = fraction;
        if (fraction > 1.0f) {
            clamped = 1.0f;
        }
        else if (fraction < 0.0f) {
            clamped = 0.0f;
        }
        return (int)(255 - 255 * clamped);
    }

    @Override
    public void drawContent(final Canvas canvas, final long timeInMil) {
        super.drawContent(canvas, timeInMil);
        final Pair<Integer, LyricLine> lyricSource = this.getLyricSource();
        if (lyricSource != null) {
            final int index = lyricSource.getFirst();
            final LyricLine lyricLine = lyricSource.getSecond();
            LyricLine nextLine = null;
            if (index < this.lines.size() - 1) {
                nextLine = this.lines.get(index + 1);
            }
            LyricLine afterNextLine = null;
            // The line after next is passed only so that the next line can compute its own
            // fade-out end.
            if (index < this.lines.size() - 2) {
                afterNextLine = this.lines.get(index + 2);
            }
            this.drawLine(canvas, timeInMil, lyricLine, nextLine);
            if (nextLine != null) {
                this.drawLine(canvas, timeInMil, nextLine, afterNextLine);
            }
        }
    }

    @Override
    public void updateFrameParams(final long timeInMil, final TextRenderer2.FrameParams frameParams) {
        this.setLyricSource(LyricTextKt.findLyricAt(this.getLyricSource(), this.lines, timeInMil));
        if (this.getLyricSource() == null) {
            frameParams.reset();
        }
        else {
            final Pair<Integer, LyricLine> lyricSource = this.getLyricSource();
            frameParams.setFrameIndex(lyricSource.getFirst());
            final Pair<Integer, LyricLine> lyricSource2 = this.getLyricSource();
            frameParams.setStartTime(lyricSource2.getSecond().computeDuration());
            final Pair<Integer, LyricLine> lyricSource3 = this.getLyricSource();
            frameParams.setEndTime(lyricSource3.getSecond().beginTime);
        }
    }
}
