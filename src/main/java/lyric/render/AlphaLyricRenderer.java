/*
 * Draws the active lyric with its neighbours as a three-row block (top, middle, bottom), fading
 * each row in and out by paint alpha only, so text size stays fixed. updateFrameParams must run
 * before drawContent for each frame: it looks up the active line for the current time and stores
 * it as the lyric source, which drawContent and drawLine then read. drawContent picks the three
 * lines of the block that holds the active index and hands each one, with the line after it, to
 * drawLine. onSizeChanged fixes the three row positions that drawContent passes to drawLine.
 */
package lyric.render;

import android.graphics.Canvas;
import android.graphics.Paint;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.json.JSONException;

import app.ext.CommonExtensionsKt;
import kotlin.Pair;
import lyrics.model.LyricLine;
import kotlin.ranges.RangesKt;

public final class AlphaLyricRenderer extends TextRenderer2 {
    /**
     * Only lines with non-empty text, so list positions and the index in the lyric source refer to
     * the same filtered list.
     */
    private List<? extends LyricLine> lines;
    /**
     * Vertical positions of the three rows, set in onSizeChanged; they stay 0 until it has run.
     */
    private float topY;
    private float midY;
    private float bottomY;

    /**
     * Each element of list and its lrc must be non-null here, because lrc.length() is called on
     * every one without a check.
     */
    public AlphaLyricRenderer(List<? extends LyricLine> list, String json) throws JSONException {
        super(json);

        ArrayList<LyricLine> arrayList = new ArrayList();
        for (LyricLine lyricLine : list) {
            String lrc = lyricLine.lrc;

            if (lrc.length() > 0) {
                arrayList.add(lyricLine);
            }
        }

        lines = arrayList;
    }

    /**
     * displayRole is the row slot (0 top, 1 middle, 2 bottom); it only matters while the line is
     * being sung, where the top row skips the fade-in.
     */
    private final void drawLine(Canvas canvas, long currentTime, LyricLine current, float y, LyricLine next, int displayRole) {
        if (current != null) {

            // The fade-out starts when the following line begins; with no following line, it
            // starts when this line ends.
            long nextBeginTime = next != null ? next.beginTime : current.beginTime + current.computeDuration();
            float x = (float) canvas.getWidth() / 2f;

            Pair<Integer, LyricLine> lyricSource = this.getLyricSource();
            // The fade-out length is the active line's duration capped by getDuration(), and 0
            // when there is no active line, which leaves the fade-out branch unreachable.
            long fadeDuration = RangesKt.coerceAtMost(lyricSource != null && lyricSource.getSecond() != null ? (long) lyricSource.getSecond().computeDuration() : 0L, (long) this.getDuration());
            long start = current.beginTime, end = current.computeDuration() + start;
            // Three cases in order: inside this line's own time span, then the fade-out window
            // after the next line starts, then every other time.
            if (currentTime < end && start <= currentTime) {
                // Fade in while the line is being sung
                long duration = RangesKt.coerceAtMost((long) current.computeDuration(), (long) this.getDuration());
                // Example with getDuration() 300 and a 1000-long line: 150 into the line gives
                // factor 0.5 and alpha 127; from 300 onward the factor stays 1.
                float factor = currentTime - start < duration ? (float) (currentTime - start) / (float) duration : 1.0F;
                this.getTextPaint().setAlpha(displayRole != 0 ? (int) (255.0F * factor) : 255);
                this.getTextPaint().setTextSize(this.getTextSize());
            } else if (nextBeginTime <= currentTime && currentTime < nextBeginTime + fadeDuration) {
                // Fade out once the following line has started
                long elapsed = currentTime - nextBeginTime;
                // Example with fadeDuration 300: 75 after the next line starts gives factor 0.75
                // and alpha 191, falling to 0 at 300.
                float factor = elapsed < fadeDuration ? 1.0F - (float) elapsed / (float) fadeDuration : 0.0F;
                this.getTextPaint().setAlpha((int) (255.0F * factor));
                this.getTextPaint().setTextSize(this.getTextSize());
            } else {
                Paint paint = this.getTextPaint();
                Pair<Integer, LyricLine> lyricSource2 = this.getLyricSource();
                // Outside both windows, only the active line is drawn at full alpha; every other
                // line gets alpha 0 and is invisible.
                paint.setAlpha(Objects.equals(current, lyricSource2.getSecond()) ? 255 : 0);
                this.getTextPaint().setTextSize(this.getTextSize());
            }

            String lrc = current.lrc;
            float baseline = LyricTextKt.centerBaseline(y, this.getTextPaint());
            Paint textPaint = this.getTextPaint();
            Pair<Integer, LyricLine> source = this.getLyricSource();
            // The last argument is true only for the active line.
            this.drawStrokedText(canvas, lrc, x, baseline, textPaint, Objects.equals(current, source.getSecond()));
        }
    }

    @Override
    public void onSizeChanged(Canvas canvas, float baseTextSize) {
        // The middle row uses the value that getScaledWidth returns for getY(); the other rows are
        // placed relative to it.
        this.midY = this.getScaledWidth(canvas, this.getY());
        // The outer rows sit one leading step of baseTextSize times the line leading above and
        // below; a leading of 0 or less falls back to 116.
        this.topY = this.midY - baseTextSize * (getText().getLineLeading() > 0 ? getText().getLineLeading() : 116);
        this.bottomY = this.midY + baseTextSize * (getText().getLineLeading() > 0 ? getText().getLineLeading() : 116);
    }

    @Override
    public void drawContent(Canvas canvas, long currentTime) {
        super.drawContent(canvas, currentTime);

        // With no active line (null source) nothing is drawn.
        Pair<Integer, LyricLine> pair2 = this.getLyricSource();
        if (pair2 != null) {
            LyricLine topLyric, middleLyric, bottomLyric, nextBottomLyric;

            int index = pair2.getFirst();
            // Lines are shown three at a time; the index picks the current slot
            int mod = index % 3;

            if (mod == 0) {
                topLyric = pair2.getSecond();
                middleLyric = LyricTextKt.getOrNull(this.lines, index + 1);

                bottomLyric = LyricTextKt.getOrNull(this.lines, index + 2);
                nextBottomLyric = LyricTextKt.getOrNull(this.lines, index + 3);
            } else if (mod == 1) {
                middleLyric = pair2.getSecond();
                // The index is at least mod, so index - 1 and index - 2 stay within the list; only
                // the look-ahead positions use getOrNull and may yield null rows.
                topLyric = this.lines.get(index - 1);

                bottomLyric = LyricTextKt.getOrNull(this.lines, index + 1);
                nextBottomLyric = LyricTextKt.getOrNull(this.lines, index + 2);
            } else {
                bottomLyric = pair2.getSecond();
                topLyric = this.lines.get(index - 2);
                middleLyric = this.lines.get(index - 1);
                nextBottomLyric = LyricTextKt.getOrNull(this.lines, index + 1);
            }

            // Each row fades against the row below it, and the bottom row against the first line
            // of the next block.
            this.drawLine(canvas, currentTime, topLyric, this.topY, middleLyric, 0);
            this.drawLine(canvas, currentTime, middleLyric, this.midY, bottomLyric, 1);
            this.drawLine(canvas, currentTime, bottomLyric, this.bottomY, nextBottomLyric, 2);
        }
    }

    @Override
    public void updateFrameParams(long currentTime, TextRenderer2.FrameParams frameParams) {
        // The previous source is passed in along with the lines; the result's first value is used
        // as an index into lines.
        setLyricSource(LyricTextKt.findLyricAt(getLyricSource(), lines, currentTime));
        if (getLyricSource() == null) {
            frameParams.reset();
        } else {
            Pair<Integer, LyricLine> lyricSource = this.getLyricSource();
            // The frame index is the active line's position in the filtered list.
            frameParams.setFrameIndex(lyricSource.getFirst());

            Pair<Integer, LyricLine> lyricSource2 = this.getLyricSource();
            // The start-time field receives the active line's duration, and the end-time field its
            // begin time.
            frameParams.setStartTime((long) lyricSource2.getSecond().computeDuration());

            Pair<Integer, LyricLine> lyricSource3 = this.getLyricSource();
            frameParams.setEndTime(lyricSource3.getSecond().beginTime);
        }
    }

    @Override
    public int getDefaultDuration() {
        // Default fade length, in the same time units as beginTime and computeDuration().
        return 300;
    }

    @Override
    public float getDefaultTextSize() {
        // Resting and selected text sizes of 13 and 19 dp, converted to pixels.
        return CommonExtensionsKt.dpToPxFloat(13);
    }

    @Override
    public float getDefaultSelectedTextSize() {
        return CommonExtensionsKt.dpToPxFloat(19);
    }
}
