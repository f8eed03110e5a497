/*
 * Shows lyrics as two stacked rows: the even-indexed line of the active pair on top and the
 * odd-indexed line below. Each line grows and brightens while it is sung, then eases back.
 * updateFrameParams finds the active line among the non-empty lines. drawContent picks the pair
 * plus the line that follows it and calls drawLineAt for each row, at topY and bottomY as set by
 * onSizeChanged. drawLineAt works out size and alpha from the timestamp and writes them into the
 * shared text paint before drawing.
 */
package lyric.render;

import android.graphics.Canvas;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.json.JSONException;

import app.ext.CommonExtensionsKt;
import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;
import lyrics.model.LyricLine;
import kotlin.ranges.RangesKt;

public final class TwoLineRenderer extends TextRenderer2 {

    private List<? extends LyricLine> lines;

    private float topY;
    private float bottomY;

    public TwoLineRenderer(
        @NotNull List<? extends LyricLine> list,
        @NotNull String json
    ) throws JSONException {
        super(json);

        List<LyricLine> list1 = new ArrayList<>();
        for (LyricLine it : list) {
            if (it.lrc.length() > 0) {
                list1.add(it);
            }
        }

        lines = list1;
    }

    @Override
    public int getDefaultDuration() {
        return 300;
    }

    @Override
    public float getDefaultTextSize() {
        return CommonExtensionsKt.dpToPxFloat(13);
    }

    @Override
    public float getDefaultSelectedTextSize() {
        return CommonExtensionsKt.dpToPxFloat(19);
    }

    private void drawLineAt(Canvas canvas, long timeStamp, LyricLine line, float centerY, LyricLine nextLine, int position) {
        if (line == null) {
            return;
        }

        final long startTime = line.beginTime;
        // A line ends where the next one begins, or at its own begin plus length when no line
        // follows, so its fade-out starts at the next line's begin.
        final long endTime = nextLine != null ? nextLine.beginTime : (startTime + line.computeDuration());
        // The fade-out length is the active line's length capped at getDuration(), or 0 when there
        // is no active line. A 200 ms active line with the 300 ms default gives 200.
        final long duration = RangesKt.coerceAtMost(getLyricSource() == null || getLyricSource().getSecond() == null ? 0 : getLyricSource().getSecond().computeDuration(), getDuration());

        float cx = canvas.getWidth() / 2f;
        float cy = centerY;

        {
            if (startTime <= timeStamp && timeStamp < startTime + line.computeDuration()) {
                // the line is being sung: fade in and grow to the selected size
                final long pastDuration = RangesKt.coerceAtMost(line.computeDuration(), getDuration());
                final long out_time = timeStamp - line.beginTime;
                float ratio;
                if (out_time < pastDuration) {
                    ratio = (out_time / (float) pastDuration);
                } else {
                    ratio = 1f;
                }
                // Alpha ramps from 102 to 255, and size from the normal size to the selected size.
                // With the 300 ms default, 150 ms into a long line gives ratio 0.5 and alpha 178.
                int alpha = (int) (ratio * 153.0 + 102.0);
                float textSize = getTextSize() + ratio * (getSelectedTextSize() - getTextSize());
                getTextPaint().setAlpha(alpha);
                getTextPaint().setTextSize(textSize);
            } else if (endTime <= timeStamp && timeStamp < endTime + duration) {
                // the line has just ended: fade out and shrink back
                float ratio;
                final long out_time = timeStamp - endTime;
                if (out_time < duration) {
                    // Runs the same ramp backwards, starting at the next line's begin.
                    ratio = 1f - out_time / (float) duration;
                } else {
                    ratio = 0f;
                }
                int alpha = (int) (ratio * 153.0 + 102.0);
                float textSize = getTextSize() + ratio * (getSelectedTextSize() - getTextSize());
                getTextPaint().setAlpha(alpha);
                getTextPaint().setTextSize(textSize);
            } else {
                // Outside both ramps, 0.4 * 255 = 102 matches the lowest point of the ramps. Only
                // the active line at a non-zero index gets full alpha and the selected size.
                getTextPaint().setAlpha((!Intrinsics.areEqual(line, getLyricSource().getSecond()) || getLyricSource().getFirst() == 0) ? (int) (0.4f * 255.0f) : 255);
                getTextPaint().setTextSize(!Intrinsics.areEqual(line, getLyricSource().getSecond()) || getLyricSource().getFirst() == 0 ? getTextSize() : getSelectedTextSize());
            }
        }

        String lrc = line.lrc;
        // getLyricSource() is never null here because drawContent returns early without it. The
        // last argument is true only for the active line.
        drawStrokedText(canvas, lrc, cx, LyricTextKt.centerBaseline(cy, getTextPaint()), getTextPaint(), Intrinsics.areEqual(line, getLyricSource().getSecond()));
    }

    @Override
    public void onSizeChanged(@NotNull Canvas canvas, float scale) {
        bottomY = getScaledWidth(canvas, getY());
        float lh = getText().getLineLeading() > 0 ? getText().getLineLeading() : 74;
        // The top row sits leading × scale above the bottom row, with 74 used when no positive
        // leading is set: at scale 2 that is 148 pixels.
        topY = bottomY - lh * scale;
    }

    @Override
    public void drawContent(@NotNull Canvas canvas, long timeStamp) {
        super.drawContent(canvas, timeStamp);

        Pair<Integer, LyricLine> pair = getLyricSource();
        if (pair == null) return;
        final int index = pair.getFirst();
        LyricLine currentLine1;
        LyricLine nextLine1;
        LyricLine nextLine2;
        // even indices are drawn on the top row, odd ones on the bottom row
        if (index % 2 == 0) {
            currentLine1 = pair.getSecond();
            nextLine1 = LyricTextKt.getOrNull(lines, index + 1);
            nextLine2 = LyricTextKt.getOrNull(lines, index + 2);
        } else {
            currentLine1 = lines.get(index - 1);
            nextLine1 = pair.getSecond();
            nextLine2 = LyricTextKt.getOrNull(lines, index + 1);
        }

        drawLineAt(canvas, timeStamp, currentLine1, topY, nextLine1, 0);
        drawLineAt(canvas, timeStamp, nextLine1, bottomY, nextLine2, 1);
    }

    @Override
    public void updateFrameParams(long timeStamp, @NotNull FrameParams frameParams) {
        setLyricSource(LyricTextKt.findLyricAt(getLyricSource(), lines, timeStamp));
        if (getLyricSource() == null) {
            frameParams.reset();
            return;
        }
        frameParams.setFrameIndex(getLyricSource().getFirst());
        // As in FadeRenderer, the start-time slot gets the line's length and the end-time slot
        // gets its begin time.
        frameParams.setStartTime(getLyricSource().getSecond().computeDuration());
        frameParams.setEndTime(getLyricSource().getSecond().beginTime);
    }
}
