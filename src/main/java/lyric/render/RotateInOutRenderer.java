/*
 * Shows lyric lines two at a time on a rotated canvas. Each pair slides down into place, holds,
 * then slides further down, while its text fades in at the start of the pair and grows during the
 * last animation interval. updateFrameParams turns the active line into its pair (currentLine,
 * nextLine) and stores the pair's begin and combined length in the frame params. drawOverlay tilts
 * the canvas and applies the in or out slide through drawAnim, and drawContent draws the two rows.
 * Both act only while the timestamp lies inside the pair's window.
 */
package lyric.render;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.json.JSONException;

import kotlin.jvm.internal.Intrinsics;
import lyrics.model.LyricLine;

public final class RotateInOutRenderer extends TextRenderer2 {

    private List<? extends LyricLine> lines;
    /**
     * Always the even-indexed line of the pair. nextLine is null when this is the last entry of
     * lines.
     */
    private LyricLine currentLine;
    private LyricLine nextLine;

    private float startY;
    private float inFromY;
    private float inToY;
    private float baseY;
    private float outFromX;
    private float outToX;
    private float outFromY;
    private float outToY;
    /**
     * Pixel distance between the pair's two rows, set by onSizeChanged.
     */
    private float lineHeight;

    public RotateInOutRenderer(
        @NotNull List<? extends LyricLine> list,
        @NotNull String json
    ) throws JSONException {
        super(json);

        ArrayList<LyricLine> list1 = new ArrayList<>();
        for (Object element : list) {
            LyricLine it = (LyricLine) element;
            if (it.lrc.length() > 0) {
                list1.add(it);
            }
        }
        lines = list1;

        // startY takes the x position value and baseY the y value. The other fields come from the
        // params, using the shown fallbacks.
        startY = getX();
        inFromY = (float) getParams().optDouble("inFromY", 0.5d);
        baseY = getY();
        inToY = (float) getParams().optDouble("inToY", 0.76d);

        outFromX = (float) getParams().optDouble("outFromX", 0.5d);
        outToX = (float) getParams().optDouble("outToX", 0.5d);

        outFromY = (float) getParams().optDouble("outFromY", 0.76d);
        // By default the out slide continues by the same distance it starts below baseY: baseY 0.5
        // and outFromY 0.76 give outToY 1.02.
        outToY = (float) getParams().optDouble("outToY", (double) outFromY + (outFromY - baseY));
    }

    private void applyInAnim(Canvas canvas, float percent) {
        int width = canvas.getWidth();
        int height = canvas.getHeight();

        float dx = width * (startY + percent * (inFromY - startY));
        float dy = height * (baseY + percent * (inToY - baseY));
        Log.e("render6", "applyInAnim  dx=" + dx + "  dy=" + dy);
        // Moves the canvas down by the given share of the in distance. Example: height 1000, baseY
        // 0.5 and inToY 0.76 give 130 pixels at percent 0.5 and 260 pixels at the end.
        canvas.translate(0, percent * (inToY - baseY) * height);
    }

    /**
     * Unlike the in animation, this shift starts at (outFromY - baseY) of the height rather than at
     * zero. For percent p it moves down by height * (outFromY - baseY + p * (outToY - outFromY)).
     */
    private void applyOutAnim(Canvas canvas, float percent) {
        int height = canvas.getHeight();

        float fromY = outFromY * height;
        float toY = outToY * height;
        float dy = fromY + percent * (toY - fromY);
        Log.e("render6", "applyOutAnim  percent " + percent + "  dy=" + dy);

        fromY = outFromY;
        toY = outToY;
        // With height 1000, baseY 0.5 and the default outFromY and outToY (0.76 and 1.02), p = 0
        // gives 260, exactly where the in slide stopped, and p = 1 gives 520.
        canvas.translate(0, height * (fromY - baseY + percent * (toY - fromY)));
    }

    private void drawLine(Canvas canvas, long timeStamp, LyricLine line, float drawY) {
        if (line == null) return;

        float textSize;
        // The pair's window runs from the end-time slot (the begin) for the start-time slot (the
        // combined length). The text stays at its normal size until the last getDuration() ms of
        // that window.
        if (timeStamp < (getFrameParams().getEndTime() + getFrameParams().getStartTime()) - getDuration()) {
            textSize = getTextSize();
        } else {
            // grows towards 1.9 times the text size during the last animation interval
            double maxSize = getTextSize() * 1.9;
            // Example: with a 300 ms duration and 150 ms left, percent is 0.5, so the size becomes
            // 1.45 times normal.
            float percent = 1 - (float) (getFrameParams().getEndTime() + getFrameParams().getStartTime() - timeStamp) / getDuration();
            Log.e("render6", "size = " + percent + " size = " + (float) (getTextSize() + (maxSize - getTextSize()) * percent));
            textSize = (float) (getTextSize() + (maxSize - getTextSize()) * percent);
        }
        getTextPaint().setTextSize(textSize);
        // Fades in over the first getDuration() ms of the pair: 75 ms into a 300 ms duration gives
        // alpha 63. Size and alpha are written to the shared paint, so both rows of a pair get the
        // same values.
        getTextPaint().setAlpha(timeStamp < getFrameParams().getEndTime() + getDuration()
            ? (int) (255 * ((float) (timeStamp - getFrameParams().getEndTime()) / getDuration()))
            : 255);
        Log.e("render6", "lry=" + line.lrc +
            "  x" + getScaledHeight(canvas, getX()) +
            " y=" + LyricTextKt.centerBaseline(drawY, getTextPaint()) +
            " alpha = " + getTextPaint().getAlpha() +
            " timestamp=" + timeStamp +
            " begin=" + getFrameParams().getEndTime());
        drawStrokedText(canvas, line.lrc, getScaledHeight(canvas, getX()), drawY, getTextPaint(), false);
    }

    /**
     * Only transforms the canvas and draws nothing. The in phase lasts until out_duration before
     * the window ends, and the out phase covers the remaining time.
     */
    private void drawAnim(Canvas canvas, long timeStamp, LyricLine currentLine, LyricLine nextLine) {
        float t;
        float ratio;

        int anim_duration = getDuration();
        int out_duration = getDuration();
        long startTime = getFrameParams().getEndTime();

        long endTime = getFrameParams().getEndTime() + getFrameParams().getStartTime();
        long duration = endTime - startTime;

        // a line too short for in, hold and out phases is split into three equal parts
        if (anim_duration + out_duration + getDuration() > duration) {
            // Example: 500 ms durations in a 1200 ms window need 1500, so in and out get 400 each.
            anim_duration = (int) (duration / 3);
            out_duration = anim_duration;
        }

        if (timeStamp <= endTime - out_duration) {
            t = (timeStamp - startTime);
            // The ratio is capped at 1, so the canvas holds at the full in offset until the out
            // phase begins.
            ratio = t / anim_duration;
            if (ratio > 1f)
                ratio = 1f;
            applyInAnim(canvas, ratio);
        } else {
            t = (endTime - timeStamp);
            // Example: in a 3000 ms window with a 500 ms out phase, 250 ms before the end gives 1
            // - 250 / 500 = 0.5.
            ratio = 1 - t / out_duration;
            if (ratio > 1f)
                ratio = 1f;
            Log.d("render6", "end time = " + (timeStamp) + "  startTime=" + startTime);
            applyOutAnim(canvas, ratio);
        }
    }

    @Override
    public void onSizeChanged(@NotNull Canvas canvas, float scale) {
        super.onSizeChanged(canvas, scale);
        // Uses 149 when no positive leading is set. At scale 2 that gives 298 pixels between rows.
        float lh = getText().getLineLeading() > 0 ? getText().getLineLeading() : 149;
        lineHeight = lh * scale;
    }

    @Override
    public void drawContent(@NotNull Canvas canvas, long timeStamp) {
        super.drawContent(canvas, timeStamp);

        if (currentLine != null) {
            long startTime = getFrameParams().getEndTime();
            long endTime = getFrameParams().getEndTime() + getFrameParams().getStartTime();
            if (timeStamp < endTime && startTime <= timeStamp) {
                if (this.nextLine == null) {
                    // A pair with no second line draws its single line at the y position itself.
                    drawLine(canvas, timeStamp, this.currentLine, LyricTextKt.centerBaseline(getScaledWidth(canvas, getY()), getTextPaint()));
                } else {
                    Paint.FontMetrics fontmetrice = getTextPaint().getFontMetrics();
                    // The rows sit half the row distance above and below the y position, and each
                    // goes through centerBaseline.
                    float x1 = LyricTextKt.centerBaseline(getScaledWidth(canvas, getY()) - lineHeight / 2f, getTextPaint());
                    float x2 = LyricTextKt.centerBaseline(getScaledWidth(canvas, getY()) + lineHeight / 2f, getTextPaint());

                    // Both branches draw the same rows. The check only lets the pair show while
                    // the active lyric is one of its two lines.
                    if (Intrinsics.areEqual(currentLine, getLyricSource().getSecond())) {
                        drawLine(canvas, timeStamp, currentLine, x1);
                        drawLine(canvas, timeStamp, nextLine, x2);
                    } else if (Intrinsics.areEqual(nextLine, getLyricSource().getSecond())) {
                        drawLine(canvas, timeStamp, currentLine, x1);
                        drawLine(canvas, timeStamp, nextLine, x2);
                    }
                }
            }
        }
    }

    @Override
    public void drawOverlay(@NotNull Canvas canvas, long timeStamp) {
        super.drawOverlay(canvas, timeStamp);

        if (currentLine != null) {
            long startTime = getFrameParams().getEndTime();
            long endTime = getFrameParams().getEndTime() + getFrameParams().getStartTime();
            if (timeStamp < endTime && startTime <= timeStamp) {
                // Tilts the canvas by -6 degrees around its centre. drawAnim then adds the slide
                // translation on top of that rotation.
                canvas.rotate(-6.0F, canvas.getWidth() / 2f, canvas.getHeight() / 2f);
                drawAnim(canvas, timeStamp, currentLine, nextLine);
            }
        }
    }

    @Override
    public boolean isClipEnabled() {
        return true;
    }

    @Override
    public void updateFrameParams(long timeStamp, @NotNull FrameParams frameParams) {
        super.updateFrameParams(timeStamp, frameParams);

        setLyricSource(LyricTextKt.findLyricAt(getLyricSource(), lines, timeStamp));

        // lines are shown in pairs: an even index starts a pair, an odd index ends it
        if (getLyricSource() != null) {
            int index = getLyricSource().getFirst();
            if (index % 2 == 0) {
                this.currentLine = getLyricSource().getSecond();
                if (index < lines.size() - 1) {
                    this.nextLine = lines.get(index + 1);
                } else {
                    this.nextLine = null;
                }
            } else {
                this.currentLine = lines.get(index - 1);
                this.nextLine = lines.get(index);
            }
        }

        // currentLine and nextLine keep their last values when no lyric is found; only the frame
        // params are reset.
        if (getLyricSource() == null || (currentLine == null && nextLine == null)) {
            frameParams.reset();
        } else {
            // The frame index is always the pair's even index: at index 3, with nextLine active,
            // it is 2.
            int i = 0;
            if (Intrinsics.areEqual(currentLine, getLyricSource().getSecond())) {
                i = getLyricSource().getFirst();
            } else if (Intrinsics.areEqual(nextLine, getLyricSource().getSecond())) {
                i = getLyricSource().getFirst() - 1;
            }

            frameParams.setFrameIndex(i);
            frameParams.setEndTime(currentLine.beginTime);

            // Example: lines of 2000 and 1500 ms give a 3500 ms window that starts at
            // currentLine's begin.
            long dur = currentLine.computeDuration();
            if (nextLine != null) dur += nextLine.computeDuration();
            frameParams.setStartTime(dur);
        }
    }
}
