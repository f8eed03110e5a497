/*
 * Draws a scrolling three-line lyric view: the previous, current and next entries of a filtered
 * lyric list, each placed on one of four precomputed anchor heights. onSizeChanged must run first
 * to set those anchors. updateFrameParams must run before drawContent for a given time, because it
 * stores the located lyric in the shared lyric source that drawContent and drawLine read. drawLine
 * picks alpha, text size and anchor by comparing the playback time with the drawn line's timing
 * and with the current line's timing. As a result, lines rise, grow and fade across one animation
 * duration, capped at the current line's length.
 */
package lyric.render;

import android.graphics.Canvas;
import android.graphics.Paint;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.json.JSONException;

import kotlin.ranges.RangesKt;
import kotlin.Pair;
import app.ext.CommonExtensionsKt;
import lyrics.model.LyricLine;

/**
 * 三行歌词（上一行、当前行、下一行）滚动显示，
 * 当前歌词逐渐放大、透明度逐渐降低。
 *
 */
public final class BasicLrcLine extends TextRenderer2 {
    /**
     * Anchor heights, each one spacing above the one before. startY holds the waiting next line,
     * activeY is where a line begins once it is current, fadeMidY is where the current line
     * settles, and fadeStartY is where a finished line ends its fade-out. All four are set in
     * onSizeChanged and stay 0 until then.
     */
    private float startY;
    private float activeY;
    private float fadeMidY;
    private float fadeStartY;
    /**
     * Lyrics with null or empty text removed. The index in the lyric source refers to positions in
     * this list, which keeps drawContent's neighbour lookups aligned with it.
     */
    private List<? extends LyricLine> lines;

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
        return CommonExtensionsKt.dpToPxFloat(15);
    }

    @Override
    public float getDefaultX() {
        return 0.05f;
    }

    public BasicLrcLine(final List<? extends LyricLine> list, final String json) throws JSONException {
        super(json);
        // Entries that are null, or whose lrc is null or empty, are skipped, so blank lines never
        // take an animation slot.
        final List<LyricLine> filtered = new ArrayList<>();
        for (final LyricLine it : list) {
            final String lrc = (it != null) ? it.lrc : null;
            if (lrc != null && it.lrc.length() > 0) {
                filtered.add(it);
            }
        }
        this.lines = filtered;
    }

    @Override
    public void onSizeChanged(final Canvas canvas, final float textSize) {
        super.onSizeChanged(canvas, textSize);
        final float scaledWidth = this.getScaledWidth(canvas, this.getY());
        this.startY = scaledWidth;
        // The spacing between anchors is the text's line leading, or 75 when the leading is not
        // positive, multiplied by textSize. Example: leading 0 and textSize 2 give 150, so activeY
        // = startY - 150, fadeMidY = startY - 300 and fadeStartY = startY - 450.
        this.activeY = scaledWidth - ((this.getText().getLineLeading() > 0) ? this.getText().getLineLeading() : 75) * textSize;
        this.fadeMidY = this.activeY - ((this.getText().getLineLeading() > 0) ? this.getText().getLineLeading() : 75) * textSize;
        this.fadeStartY = this.fadeMidY - ((this.getText().getLineLeading() > 0) ? this.getText().getLineLeading() : 75) * textSize;
    }

    /**
     * position：0 上一行，1 当前行，2 下一行
     */
    private final void drawLine(final Canvas canvas, final long timeInMil, final LyricLine obj, final int position) {
        if (obj == null) {
            return;
        }
        obj.computeDuration();
        final Pair<Integer, LyricLine> lyricSource = this.getLyricSource();
        long currentDuration = 0L;
        long currentBeginTime = 0L;
        if (lyricSource != null) {
            final LyricLine current = lyricSource.getSecond();
            if (current != null) {
                currentBeginTime = current.beginTime;
            }
        }
        final Pair<Integer, LyricLine> lyricSource2 = this.getLyricSource();
        if (lyricSource2 != null) {
            final LyricLine current2 = lyricSource2.getSecond();
            if (current2 != null) {
                currentDuration = current2.computeDuration();
            }
        }
        // The current line's transition lasts the renderer duration, capped at that line's length;
        // it is 0 when no line is current.
        final long fadeDuration = RangesKt.coerceAtMost(currentDuration, (long)this.getDuration());
        final long beginTime = obj.beginTime;
        final long endTime = beginTime + obj.computeDuration();
        float y;
        // The drawn line is playing now. Within its own capped fade window it moves from activeY
        // up to fadeMidY, grows from the normal to the selected size, and goes from half to full
        // alpha. Example: duration 300, a line starting at 1000 and lasting 2000, time 1150 gives
        // progress 0.5, alpha (int)191.25 = 191, and a size halfway between the two.
        if (timeInMil <= endTime && beginTime <= timeInMil) {
            final long lineFadeDuration = RangesKt.coerceAtMost(obj.computeDuration(), (long)this.getDuration());
            final long lineBeginTime = obj.beginTime;
            float progress;
            if (timeInMil - lineBeginTime < lineFadeDuration) {
                progress = ((float)(timeInMil - lineBeginTime)) / lineFadeDuration;
            }
            else {
                progress = 1.0f;
            }
            final float activeY = this.activeY;
            y = activeY - (activeY - this.fadeMidY) * progress;
            final float textSize = this.getTextSize() + (this.getSelectedTextSize() - this.getTextSize()) * progress;
            this.getTextPaint().setAlpha((int)(progress * 127.5 + 127.5));
            this.getTextPaint().setTextSize(textSize);
        }
        else if (obj.beginTime + obj.computeDuration() <= timeInMil && timeInMil < Integer.MAX_VALUE) {
            if (currentBeginTime == obj.beginTime) {
                this.getTextPaint().setAlpha(255);
                this.getTextPaint().setTextSize(this.getSelectedTextSize());
                y = this.fadeMidY;
            }
            else {
                // Outside the current line's transition, a finished line that is not current is
                // not drawn at all.
                if (currentBeginTime > timeInMil || timeInMil >= currentBeginTime + fadeDuration) {
                    return;
                }
                final float progress = ((float)(timeInMil - currentBeginTime)) / fadeDuration;
                final float maxAlpha = 255;
                final float selectedTextSize = this.getSelectedTextSize();
                this.getTextPaint().setAlpha((int)(maxAlpha - maxAlpha * progress));
                this.getTextPaint().setTextSize(selectedTextSize);
                final float fadeMidY = this.fadeMidY;
                y = fadeMidY - (fadeMidY - this.fadeStartY) * progress;
            }
        }
        else if (currentBeginTime <= timeInMil && timeInMil < currentBeginTime + fadeDuration) {
            final float progress = ((float)(timeInMil - currentBeginTime)) / fadeDuration;
            switch (position) {
                default: {
                    y = 0.0f;
                    break;
                }
                case 2: {
                    this.getTextPaint().setAlpha((int)(progress * 127.5));
                    this.getTextPaint().setTextSize(this.getTextSize());
                    y = this.startY;
                    y -= (y - this.activeY) * progress;
                    break;
                }
            }
        }
        else {
            // Steady state for a line that has not started: position 2 sits at activeY at half
            // alpha and normal size. Any position without its own case gets y 0 and is not drawn.
            switch (position) {
                default: {
                    y = 0.0f;
                    break;
                }
                case 3: {
                    this.getTextPaint().setAlpha(127);
                    this.getTextPaint().setTextSize(this.getTextSize());
                    y = this.startY;
                    break;
                }
                case 2: {
                    this.getTextPaint().setAlpha(127);
                    this.getTextPaint().setTextSize(this.getTextSize());
                    y = this.activeY;
                    break;
                }
            }
        }
        // 0 表示此行不需要绘制
        if (y == 0.0f) {
            return;
        }
        final String lrc = obj.lrc;
        final float x = this.getX();
        final float width = canvas.getWidth();
        final float baseline = LyricTextKt.centerBaseline(y, this.getTextPaint());
        final Paint textPaint = this.getTextPaint();
        final Pair<Integer, LyricLine> lyricSource3 = this.getLyricSource();
        // The last argument tells drawStrokedText whether this is the current line. This
        // dereference relies on drawContent calling drawLine only when the lyric source is
        // non-null.
        this.drawStrokedText(canvas, lrc, x * width, baseline, textPaint, Objects.equals(obj, lyricSource3.getSecond()));
    }

    @Override
    public void drawContent(final Canvas canvas, final long timeInMil) {
        super.drawContent(canvas, timeInMil);
        final Pair<Integer, LyricLine> lyricSource = this.getLyricSource();
        if (lyricSource != null) {
            final int index = lyricSource.getFirst();
            final LyricLine lyricLine = lyricSource.getSecond();
            LyricLine prevLine = null;
            if (index > 0) {
                prevLine = this.lines.get(index - 1);
            }
            LyricLine nextLine = null;
            if (index < this.lines.size() - 1) {
                nextLine = this.lines.get(index + 1);
            }
            // The first line has no earlier line to animate out, so any time before its fade
            // window ends is pushed to the window's end, and the line is drawn already settled.
            // Example: beginTime 0, fade 300 and time 100 are drawn as time 300.
            final long fadeDuration = RangesKt.coerceAtMost(lyricLine.computeDuration(), (long)this.getDuration());
            long drawTime = timeInMil;
            if (index == 0) {
                if (timeInMil < lyricLine.beginTime + fadeDuration) {
                    drawTime = lyricLine.beginTime + fadeDuration;
                }
            }
            // Positions 0, 1 and 2 are the previous, current and next lines. A null neighbour at
            // either end of the list returns early in drawLine.
            this.drawLine(canvas, drawTime, prevLine, 0);
            this.drawLine(canvas, drawTime, lyricLine, 1);
            this.drawLine(canvas, drawTime, nextLine, 2);
        }
    }

    @Override
    public void updateFrameParams(final long timeInMil, final TextRenderer2.FrameParams frameParams) {
        // Finds the lyric at this time, starting from the stored lyric source, and stores the
        // result for drawContent. When none is found the frame parameters are reset; otherwise
        // they get the index, the line's duration as start time and its begin time as end time.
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
