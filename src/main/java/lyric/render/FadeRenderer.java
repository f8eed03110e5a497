/*
 * Draws the lyric line that is active at each timestamp, fading it in at its start and out at its
 * end. updateFrameParams finds that line among the non-empty lines and records its index and
 * timing. drawContent picks an alpha for the current phase and draws the line with the shared text
 * paint.
 */
package lyric.render;

import android.graphics.Canvas;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.json.JSONException;

import kotlin.Pair;
import lyrics.model.LyricLine;

public final class FadeRenderer extends TextRenderer2 {

    private List<? extends LyricLine> lines;

    public FadeRenderer(@NotNull List<? extends LyricLine> list, @NotNull String json) throws JSONException {
        super(json);

        // Empty lines are dropped, so indices returned by findLyricAt refer to this filtered list.
        ArrayList<LyricLine> list1 = new ArrayList<>();
        for (Object element : list) {
            LyricLine it = (LyricLine) element;
            if (it.lrc.length() > 0) {
                list1.add(it);
            }
        }
        lines = list1;
    }

    @Override
    public float getDefaultX() {
        return 0.05f;
    }

    @Override
    public float getDefaultY() {
        return 0.8f;
    }

    private int fadeInAlpha(float percent) {
        float p = percent;
        if (p > 1) p = 1;
        else if (p < 0) p = 0;
        // The fraction is clamped to 0..1, then scaled and truncated: 0.5 gives 127.
        return (int) (0 + p * 255);
    }

    private int fadeOutAlpha(float percent) {
        float p = percent;
        if (p > 1) p = 1;
        else if (p < 0) p = 0;
        // This is the reverse ramp: 0.25 gives 255 - 63.75, truncated to 191.
        return (int) (255 - p * 255);
    }

    @Override
    public void drawContent(@NotNull Canvas canvas, long timeStamp) {
        float x = getScaledHeight(canvas, getX());
        float y = getScaledWidth(canvas, getY());

        Pair<Integer, LyricLine> pair = getLyricSource();
        if (pair != null) {
            LyricLine obj = pair.getSecond();
            long start = obj.beginTime;
            long end = start + obj.computeDuration();
            int duration = getDuration();
            // Each fade may use at most a third of the line, so the middle stays fully opaque. A
            // 500 ms fade on a 900 ms line becomes 300.
            if (duration * 3 > obj.computeDuration()) {
                duration = (int) (obj.computeDuration() / 3);
            }
            int alpha = 255;
            if (0 <= (timeStamp - start) && (timeStamp - start) <= duration) {
                float percent = ((float) (timeStamp - start) / duration);
                alpha = fadeInAlpha(percent);
            } else if ((end - timeStamp) <= duration) {
                float percent = 1;
                // The fraction rises from 0 when the time left equals the fade length, up to 1 at
                // the end. Past the end it goes above 1, and fadeOutAlpha clamps that to alpha 0.
                // Example: a 300 ms fade with 150 ms left gives 0.5 and alpha 127.
                percent -= (float) (end - timeStamp) / duration;
                alpha = fadeOutAlpha(percent);
            } else {
                alpha = 255;
            }
            getTextPaint().setAlpha(alpha);
            drawStrokedText(canvas, obj.lrc, x, LyricTextKt.centerBaseline(y, getTextPaint()), getTextPaint(), true);
        }
    }

    @Override
    public void updateFrameParams(long timeStamp, @NotNull FrameParams frameParams) {
        setLyricSource(LyricTextKt.findLyricAt(getLyricSource(), lines, timeStamp));
        if (getLyricSource() == null) {
            frameParams.reset();
            return;
        }
        frameParams.setFrameIndex(getLyricSource().getFirst());
        // The start-time slot gets the line's length and the end-time slot gets its begin time.
        frameParams.setStartTime(getLyricSource().getSecond().computeDuration());
        frameParams.setEndTime(getLyricSource().getSecond().beginTime);
    }
}
