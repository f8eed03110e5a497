/*
 * Draws a three-slot lyric view anchored at the bottom: the playing line rises from midY to the
 * top slot y1 while growing and brightening, the previous line fades out at y1, and the next line
 * slides from the bottom slot y2 into midY. updateFrameParams stores the current line as the lyric
 * source. drawContent then draws it and its neighbours through drawLine, which resets the shared
 * paint before each draw. The three heights are only set in onSizeChanged.
 */
package lyric.render;

import android.graphics.Canvas;
import android.graphics.Paint;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONException;

import app.ext.CommonExtensionsKt;
import lyrics.model.LyricLine;
import kotlin.ranges.RangesKt;
import kotlin.Pair;

public final class PlainLyricRenderer extends TextRenderer2 {
    private float y1, midY, y2;
    /**
     * Lines with non-empty text; lyric source indices point into this list.
     */
    private List<? extends LyricLine> list;

    public PlainLyricRenderer(@org.jetbrains.annotations.NotNull List<? extends LyricLine> list, @org.jetbrains.annotations.NotNull String str) throws JSONException {
        super(str);
        // Keep only lines that have lyric text
        ArrayList<LyricLine> filtered = new ArrayList<>();
        Iterator<? extends LyricLine> iterator = list.iterator();
        while (iterator.hasNext()) {
            LyricLine lyricLine = iterator.next();
            // Read without a null check, so each entry and its text must be non-null.
            String lrc = lyricLine.lrc;
            if (lrc.length() > 0) {
                filtered.add(lyricLine);
            }
        }
        this.list = filtered;
    }

    /**
     * Sets the paint for one line from position j and draws it centred; it is reached only after
     * drawContent has found a lyric source.
     */
    private final void drawLine(Canvas canvas, long j, LyricLine lyricLine) {
        if (lyricLine == null) {
            return;
        }
        long endTime = lyricLine.beginTime + lyricLine.computeDuration();
        float width = canvas.getWidth() / 2.0f;
        Pair<Integer, LyricLine> lyricSource = getLyricSource();
        long currentDuration = 0L;
        LyricLine currentLine;
        long currentBegin;
        if (lyricSource != null && (currentLine = lyricSource.getSecond()) != null) {
            currentBegin = currentLine.beginTime;
        } else {
            currentBegin = 0L;
        }
        Pair<Integer, LyricLine> lyricSource2 = getLyricSource();
        if (lyricSource2 != null) {
            LyricLine line = lyricSource2.getSecond();
            if (line != null) {
                currentDuration = line.computeDuration();
            }
        }
        // Transition length i: the current line's duration capped at getDuration(); it is 0 when
        // there is no current line, which empties both fade windows.
        long i = RangesKt.coerceAtMost(currentDuration, getDuration());
        long beginTime = lyricLine.beginTime;
        long lineEnd = lyricLine.computeDuration() + beginTime;
        float y;
        if (j < lineEnd && beginTime <= j) {
            // Current line: moves up and grows to the selected size
            long i2 = RangesKt.coerceAtMost(lyricLine.computeDuration(), getDuration());
            long duration = lyricLine.beginTime;
            float f;
            // e.g. i2 = 200 and 50 into the line gives f = 0.25: y a quarter of the way from midY
            // to y1, size a quarter of the way to the selected size, alpha 153 + 25 = 178.
            if (j - duration < i2) {
                f = (float) (j - duration) / i2;
            } else {
                f = 1.0f;
            }
            float f2 = this.midY;
            y = f2 - (f2 - this.y1) * f;
            float f4 = getTextSize() + (getSelectedTextSize() - getTextSize()) * f;
            getTextPaint().setAlpha((int) (f * 102.0 + 153.0));
            getTextPaint().setTextSize(f4);
        } else if (endTime <= j && j < endTime + i) {
            // Previous line: fades out at the top position
            float selectedTextSize = getSelectedTextSize();
            // e.g. i = 200 and 150 past the end gives 255 × 0.25 = 63.
            getTextPaint().setAlpha((int) (255 * (1 - (float) (j - endTime) / i)));
            getTextPaint().setTextSize(selectedTextSize);
            y = this.y1;
        } else {
            // Ended lines outside the fade-out window are left undrawn.
            if (lyricLine.beginTime + lyricLine.computeDuration() <= j && j < 2147483647L) {
                return;
            }
            // A line not yet started moves from y2 toward midY with rising alpha during the first
            // i of the current line; at any other time it sits at midY with alpha 153.
            if (currentBegin <= j && j < currentBegin + i) {
                // Next line: fades in and moves towards the middle
                float f5 = (float) (j - currentBegin) / i;
                getTextPaint().setAlpha((int) (255 * f5));
                getTextPaint().setTextSize(getTextSize());
                float f6 = this.y2;
                y = f6 - (f6 - this.midY) * f5;
            } else {
                getTextPaint().setAlpha(153);
                getTextPaint().setTextSize(getTextSize());
                y = this.midY;
            }
        }
        String str2 = lyricLine.lrc;
        float centerBaseline = LyricTextKt.centerBaseline(y, getTextPaint());
        Paint paint = getTextPaint();
        Pair<Integer, LyricLine> lyricSource3 = getLyricSource();
        // Horizontal position is the canvas centre; the flag is true only for the current source
        // line.
        drawStrokedText(canvas, str2, width, centerBaseline, paint, lyricLine.equals(lyricSource3.getSecond()));
    }

    @Override
    public final int getDefaultDuration() {
        return 300;
    }

    @Override
    public final float getDefaultSelectedTextSize() {
        return CommonExtensionsKt.dpToPxFloat(19);
    }

    @Override
    public final float getDefaultTextSize() {
        return CommonExtensionsKt.dpToPxFloat(17);
    }

    @Override
    public final float getDefaultY() {
        return 0.91f;
    }

    @Override
    public final void onSizeChanged(@org.jetbrains.annotations.NotNull Canvas canvas, float f) {
        super.onSizeChanged(canvas, f);
        // Here the scaled Y is the bottom slot y2, and midY and y1 sit one and two gaps above it,
        // the gap being the positive line leading or 71, times f; e.g. leading 30 and f = 1 give
        // midY = y2 - 30 and y1 = y2 - 60.
        float scaledWidth = getScaledWidth(canvas, getY());
        this.y2 = scaledWidth;
        this.midY = scaledWidth - (getText().getLineLeading() > 0 ? (float) getText().getLineLeading() : 71) * f;
        this.y1 = this.midY - (getText().getLineLeading() > 0 ? (float) getText().getLineLeading() : 71) * f;
        if (getText().getLineLeading() > 0) {
            getText().getLineLeading();
        }
    }

    @Override
    public final void drawContent(@org.jetbrains.annotations.NotNull Canvas canvas, long j) {
        super.drawContent(canvas, j);
        Pair<Integer, LyricLine> lyricSource = getLyricSource();
        if (lyricSource == null) {
            return;
        }
        int i = lyricSource.getFirst().intValue();
        LyricLine lyricLine2 = lyricSource.getSecond();
        LyricLine lyricLine3 = null;
        // A missing neighbour at either end stays null and drawLine skips it.
        LyricLine lyricLine4 = i > 0 ? this.list.get(i - 1) : null;
        if (i < this.list.size() - 1) {
            lyricLine3 = this.list.get(i + 1);
        }
        // Before the current line starts only it is drawn, resting at midY.
        if (j < lyricLine2.beginTime) {
            drawLine(canvas, j, lyricLine2);
            return;
        }
        drawLine(canvas, j, lyricLine4);
        drawLine(canvas, j, lyricLine2);
        drawLine(canvas, j, lyricLine3);
    }

    @Override
    public final void updateFrameParams(long framePosition, @org.jetbrains.annotations.NotNull TextRenderer2.FrameParams frameParams) {
        // The current line is found from the previous source, the filtered list and the position;
        // a null result resets the frame params.
        setLyricSource(LyricTextKt.findLyricAt(getLyricSource(), this.list, framePosition));
        if (getLyricSource() == null) {
            frameParams.reset();
            return;
        }
        Pair<Integer, LyricLine> lyricSource = getLyricSource();
        frameParams.setFrameIndex(lyricSource.getFirst().intValue());
        Pair<Integer, LyricLine> lyricSource2 = getLyricSource();
        // The duration goes into startTime and the begin time into endTime.
        frameParams.setStartTime(lyricSource2.getSecond().computeDuration());
        Pair<Integer, LyricLine> lyricSource3 = getLyricSource();
        frameParams.setEndTime(lyricSource3.getSecond().beginTime);
    }
}
