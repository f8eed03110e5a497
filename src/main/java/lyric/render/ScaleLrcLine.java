/*
 * Draws a four-line scrolling lyric view plus a fixed vertical bar. The previous, current, next
 * and after-next entries of a filtered list are placed on five precomputed anchor heights; the
 * current line grows and brightens, and finished lines fade out upward. onSizeChanged sets the
 * anchors, the bar geometry and the bar paint, and must run before drawing. updateFrameParams
 * stores the lyric for the time in the shared lyric source that drawContent and drawLine read. The
 * bar is drawn on every drawContent call, even when no lyric is found.
 */
package lyric.render;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.json.JSONException;

import app.build.UrlConfig;
import kotlin.ranges.RangesKt;
import kotlin.Pair;
import lyrics.model.LyricLine;

/**
 * 四行歌词滚动显示，当前歌词逐渐放大、透明度逐渐降低；
 * 另外绘制一条竖线。
 *
 */
public final class ScaleLrcLine extends TextRenderer2 {
    /**
     * Bar geometry: cursorX is its horizontal position, cursorY its top, and cursorLength and
     * cursorStroke its height and width. The constructor sets raw defaults, which onSizeChanged
     * replaces with values scaled by textSize.
     */
    private float cursorX;
    private float cursorY;
    private float cursorLength;
    private float cursorStroke;
    private final Paint cursorPaint;
    /**
     * Anchor heights from bottom to top are startY, startMidY, activeY, fadeMidY and fadeStartY; a
     * waiting line moves up through them as the lines advance. All stay 0 until onSizeChanged
     * runs.
     */
    private float startY;
    private float startMidY;
    private float activeY;
    private float fadeMidY;
    private float fadeStartY;
    private List<? extends LyricLine> lines;

    @Override
    public float getDefaultX() {
        return 0.05f;
    }

    @Override
    public int getDefaultDuration() {
        return 300;
    }

    @Override
    public float getDefaultTextSize() {
        // The default sizes are returned as they are, with no dp conversion.
        return 32;
    }

    @Override
    public float getDefaultSelectedTextSize() {
        return 64;
    }

    public ScaleLrcLine(final List<? extends LyricLine> list, final String json) throws JSONException {
        super(json);
        this.cursorStroke = 4.0f;
        this.cursorLength = 228.0f;
        this.cursorPaint = new Paint();
        final List<LyricLine> filtered = new ArrayList<>();
        // Entries with empty lrc are dropped so the index in the lyric source lines up with this
        // list.
        for (final LyricLine it : list) {
            if (it.lrc.length() > 0) {
                filtered.add(it);
            }
        }
        this.lines = filtered;
    }

    @Override
    public void onSizeChanged(final Canvas canvas, final float textSize) {
        final float scaledWidth = this.getScaledWidth(canvas, this.getY());
        this.startY = scaledWidth;
        // The gaps are 54, 54, 100 and 54 times textSize. Example: textSize 1 and startY 1000 give
        // startMidY 946, activeY 892, fadeMidY 792 and fadeStartY 738.
        this.startMidY = scaledWidth - 54 * textSize;
        this.activeY = this.startMidY - 54 * textSize;
        this.fadeMidY = this.activeY - 100 * textSize;
        this.fadeStartY = this.fadeMidY - 54 * textSize;
        this.cursorLength = 228 * textSize;
        this.cursorStroke = 4 * textSize;
        // cursorX is taken at 0.91 or 0.09 along the getScaledHeight axis, depending on
        // UrlConfig.isGrayEnabled(). It is then moved by half the stroke so the bar's edge, not
        // its centre, sits at that point.
        if (UrlConfig.isGrayEnabled()) {
            this.cursorX = this.getScaledHeight(canvas, 0.91f) + this.cursorStroke / 2;
        }
        else {
            this.cursorX = this.getScaledHeight(canvas, 0.09f) + this.cursorStroke / 2;
        }
        this.cursorY = this.getScaledWidth(canvas, 0.605f);
        // A stroke style with width cursorStroke makes canvas.drawLine render the bar at that
        // thickness.
        this.cursorPaint.setColor(Color.parseColor("#CCFFFFFF"));
        this.cursorPaint.setStyle(Paint.Style.STROKE);
        this.cursorPaint.setStrokeWidth(this.cursorStroke);
    }

    /**
     * position：0 上一行，1 当前行，2 下一行，3 下下行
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
        // The current line's transition lasts the renderer duration, capped at its length; it is 0
        // when no line is current.
        final long fadeDuration = RangesKt.coerceAtMost(currentDuration, (long)this.getDuration());
        final long beginTime = obj.beginTime;
        final long endTime = beginTime + obj.computeDuration();
        float y;
        // A playing line rises from activeY to fadeMidY over its own capped fade, growing to the
        // selected size while its alpha goes from about half to 255. Example: duration 300, a 200
        // ms line starting at 5000, time 5100 gives a fade of 200, progress 0.5 and alpha 191.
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
                case 3: {
                    this.getTextPaint().setAlpha((int)(progress * 127.5));
                    this.getTextPaint().setTextSize(this.getTextSize());
                    y = this.startY;
                    y -= (y - this.startMidY) * progress;
                    break;
                }
                case 2: {
                    this.getTextPaint().setAlpha(127);
                    this.getTextPaint().setTextSize(this.getTextSize());
                    y = this.startMidY;
                    y -= (y - this.activeY) * progress;
                    break;
                }
            }
        }
        else {
            // Settled layout between transitions: the after-next line waits at startMidY and the
            // next line at activeY, both at half alpha and normal size.
            switch (position) {
                default: {
                    y = 0.0f;
                    break;
                }
                case 3: {
                    this.getTextPaint().setAlpha(127);
                    this.getTextPaint().setTextSize(this.getTextSize());
                    y = this.startMidY;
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
            LyricLine afterNextLine = null;
            if (index < this.lines.size() - 2) {
                afterNextLine = this.lines.get(index + 2);
            }
            // The first line has nothing before it, so any time before the end of its fade window
            // is moved to that end and the line appears settled at once. Example: beginTime 2000,
            // fade 300 and time 500 are drawn as 2300.
            final long fadeDuration = RangesKt.coerceAtMost(lyricLine.computeDuration(), (long)this.getDuration());
            long drawTime = timeInMil;
            if (index == 0) {
                if (timeInMil < lyricLine.beginTime + fadeDuration) {
                    drawTime = lyricLine.beginTime + fadeDuration;
                }
            }
            this.drawLine(canvas, drawTime, prevLine, 0);
            this.drawLine(canvas, drawTime, lyricLine, 1);
            this.drawLine(canvas, drawTime, nextLine, 2);
            this.drawLine(canvas, drawTime, afterNextLine, 3);
        }
        // The bar runs straight down from cursorY by cursorLength at cursorX. It is drawn after
        // the lyrics, so it sits on top of them.
        final float cursorX = this.cursorX;
        final float cursorY = this.cursorY;
        canvas.drawLine(cursorX, cursorY, cursorX, cursorY + this.cursorLength, this.cursorPaint);
    }

    @Override
    public void updateFrameParams(final long timeInMil, final TextRenderer2.FrameParams frameParams) {
        // Locates the lyric for this time, starting from the stored lyric source. When found, its
        // index, its duration and its begin time are passed as frame index, start time and end
        // time; when nothing is found, the parameters are reset.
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
