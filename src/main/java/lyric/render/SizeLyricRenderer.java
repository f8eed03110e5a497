/*
 * Draws the active lyric with its neighbours as a three-row block, and grows, shrinks, brightens
 * and dims each row by changing both its alpha and its text size. updateFrameParams must run
 * before drawContent for each frame: it looks up the active line for the current time and stores
 * it as the lyric source. drawContent takes the three lines of the block that holds the active
 * index and passes each one, with the line after it, to drawLine. drawLine turns time into a
 * factor that controls both alpha and size. onSizeChanged fixes the three row positions.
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

public final class SizeLyricRenderer extends TextRenderer2 {
    private float topY;
    private float midY;
    private float bottomY;
    /**
     * The filtered lines; the index in the lyric source refers to positions in this list.
     */
    private List<? extends LyricLine> lines;

    /**
     * Null elements and null lrc are skipped here, unlike in AlphaLyricRenderer.
     */
    public SizeLyricRenderer(List<? extends LyricLine> list, String json) throws JSONException {
        super(json);

        // Keep only non-null lines with non-empty text
        ArrayList<LyricLine> arrayList = new ArrayList();
        for (LyricLine lyricLine : list) {
            String lrc = lyricLine != null ? lyricLine.lrc : null;

            if (lrc != null) {
                if (lrc.length() > 0) {
                    arrayList.add(lyricLine);
                }
            }
        }

        lines = arrayList;
    }

    /**
     * Alpha never falls below 153 and size never below the normal text size, so lines that are not
     * active stay visible here.
     */
    private final void drawLine(Canvas canvas, long currentTime, LyricLine current, float y, LyricLine next, int displayRole) {
        if (current != null) {

            long nextBeginTime = next != null ? next.beginTime : current.beginTime + current.computeDuration();
            float x = (float) canvas.getWidth() / 2f;

            Pair<Integer, LyricLine> lyricSource = this.getLyricSource();
            // The fade length is the active line's duration capped by getDuration(), and 0 with no
            // active line, which leaves the shrink branch unreachable.
            long fadeDuration = RangesKt.coerceAtMost(lyricSource != null && lyricSource.getSecond() != null ? (long) lyricSource.getSecond().computeDuration() : 0L, (long) this.getDuration());
            long start = current.beginTime, end = current.computeDuration() + start;
            // Three cases in order: inside this line's own time span, then the window after the
            // next line starts, then every other time.
            if (currentTime < end && start <= currentTime) {
                // Grow and brighten while the line is being sung
                long duration = RangesKt.coerceAtMost((long) current.computeDuration(), (long) this.getDuration());
                float factor = currentTime - start < duration ? (float) (currentTime - start) / (float) duration : 1.0F;
                // The factor maps alpha onto 153..255. Example: factor 0.5 gives 204.
                int alpha = (int) (factor * 102.0 + 153.0);
                // The size moves from normal to selected size. With the defaults, factor 0.5 gives
                // 16 dp.
                float size = this.getTextSize() + (this.getSelectedTextSize() - this.getTextSize()) * factor;

                this.getTextPaint().setAlpha(alpha);
                this.getTextPaint().setTextSize(size);
            } else if (nextBeginTime <= currentTime && currentTime < nextBeginTime + fadeDuration) {
                // Shrink and dim once the following line has started
                long elapsed = currentTime - nextBeginTime;
                float factor = elapsed < fadeDuration ? 1.0F - (float) elapsed / (float) fadeDuration : 0.0F;
                // The same mapping runs in reverse as the factor falls from 1 to 0.
                int alpha = (int) (factor * 102.0 + 153.0);
                float size = this.getTextSize() + (this.getSelectedTextSize() - this.getTextSize()) * factor;

                this.getTextPaint().setAlpha(alpha);
                this.getTextPaint().setTextSize(size);
            } else {
                // At rest, the active line is drawn bright and large unless its index is 0; the
                // first line then stays at 153 and normal size.
                getTextPaint().setAlpha(Objects.equals(current, getLyricSource().getSecond()) && getLyricSource().getFirst() != 0 ? 255 : 153);
                Paint paint = this.getTextPaint();
                float size;
                // This uses the same test as the alpha above, so size and brightness always change
                // together.
                if (Objects.equals(current, this.getLyricSource().getSecond()) && getLyricSource().getFirst() != 0) {
                    size = this.getSelectedTextSize();
                } else {
                    size = this.getTextSize();
                }

                paint.setTextSize(size);
            }

            String lrc = current.lrc;
            float baseline = LyricTextKt.centerBaseline(y, this.getTextPaint());
            Paint textPaint = this.getTextPaint();
            Pair<Integer, LyricLine> source = this.getLyricSource();
            this.drawStrokedText(canvas, lrc, x, baseline, textPaint, Objects.equals(current, source.getSecond()));
        }
    }

    @Override
    public void onSizeChanged(Canvas canvas, float baseTextSize) {
        // The middle row uses the value that getScaledWidth returns for getY().
        this.midY = this.getScaledWidth(canvas, this.getY());
        // The outer rows are one leading step of baseTextSize times the line leading away from the
        // middle, with 116 used when the leading is 0 or less.
        this.topY = this.midY - baseTextSize * (getText().getLineLeading() > 0 ? getText().getLineLeading() : 116);
        this.bottomY = this.midY + baseTextSize * (getText().getLineLeading() > 0 ? getText().getLineLeading() : 116);
    }

    @Override
    public void drawContent(Canvas canvas, long currentTime) {
        super.drawContent(canvas, currentTime);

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
                // The index is at least mod, so these direct lookups stay within the list, and
                // only the look-ahead rows can be null.
                topLyric = this.lines.get(index - 1);

                bottomLyric = LyricTextKt.getOrNull(this.lines, index + 1);
                nextBottomLyric = LyricTextKt.getOrNull(this.lines, index + 2);
            } else {
                bottomLyric = pair2.getSecond();
                topLyric = this.lines.get(index - 2);
                middleLyric = this.lines.get(index - 1);
                nextBottomLyric = LyricTextKt.getOrNull(this.lines, index + 1);
            }

            // Each row changes against the row below it, and the bottom row against the first line
            // of the next block.
            this.drawLine(canvas, currentTime, topLyric, this.topY, middleLyric, 0);
            this.drawLine(canvas, currentTime, middleLyric, this.midY, bottomLyric, 1);
            this.drawLine(canvas, currentTime, bottomLyric, this.bottomY, nextBottomLyric, 2);
        }
    }

    @Override
    public void updateFrameParams(long currentTime, TextRenderer2.FrameParams frameParams) {
        // The result's first value is used as an index into lines.
        setLyricSource(LyricTextKt.findLyricAt(getLyricSource(), lines, currentTime));
        if (getLyricSource() == null) {
            frameParams.reset();
        } else {
            Pair<Integer, LyricLine> lyricSource = this.getLyricSource();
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
        // Default length of the grow and shrink phases, in the same units as beginTime.
        return 300;
    }

    @Override
    public float getDefaultTextSize() {
        // The normal size is 13 dp and the selected size is 19 dp, both converted to pixels.
        return CommonExtensionsKt.dpToPxFloat(13);
    }

    @Override
    public float getDefaultSelectedTextSize() {
        return CommonExtensionsKt.dpToPxFloat(19);
    }
}
