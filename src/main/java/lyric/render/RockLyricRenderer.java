/*
 * Shows lyrics two lines at a time, rocking the canvas by a small angle and sliding it in and out
 * as each pair of lines starts and ends. Each frame, updateFrameParams first finds the active
 * line, pairs it with its partner (an even index with the following odd one), and stores the pair
 * in currentLine and nextLine. drawOverlay then rotates and translates the canvas for that pair,
 * and drawContent draws the two lines above and below the center. Word-timed lines are drawn word
 * by word with per-word sizes, and their widths are cached by index so centering is measured only
 * once. The JSON params set the animation range, and UrlConfig.isGrayEnabled() mirrors horizontal
 * positions and word direction.
 */
package lyric.render;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.Log;
import android.util.SparseArray;

import java.util.List;
import java.util.Objects;

import org.json.JSONException;

import app.build.UrlConfig;
import app.ext.CommonExtensionsKt;
import kotlin.Pair;
import lyrics.model.LyricLine;
import lyrics.model.LyricWord;

public final class RockLyricRenderer extends TextRenderer2 {
    /**
     * Vertical gap between the two lines of a pair; set in onSizeChanged and 0 before that.
     */
    private float lineHeight;

    /**
     * The list that normalizeWordTimings returns; indices into it key lineWidths and decide word
     * sizes by parity.
     */
    private final List<LyricLine> lines;
    /**
     * The paint's alignment as the constructor found it; drawLine then changes the paint's
     * alignment for each line it draws.
     */
    private Paint.Align textAlign;
    /**
     * Slide-in path as fractions of canvas width and height, interpolated by progress in
     * applyInAnim; the out fields do the same for applyOutAnim.
     */
    private float inFromX;
    private float inToX;
    private float inFromY;
    private float inToY;

    private float outFromX;
    private float outToX;
    private float outFromY;
    private float outToY;

    // Measured width of each word-timed line, keyed by line index
    private final SparseArray<Float> lineWidths;

    /**
     * These initial values are always replaced in the constructor by the params, or by their
     * defaults of -6 and 6.
     */
    private int fromRotate = -2;
    private int toRotate = 2;

    /**
     * Length of one swing between the two angles; applyRockRotate divides by it, so it must be
     * non-zero or the long division throws ArithmeticException.
     */
    private int rockDuration;
    private LyricLine currentLine;
    private LyricLine nextLine;
    /**
     * Set back to fromRotate whenever the frame index changes in updateFrameParams.
     */
    private int cachedRotate;

    public RockLyricRenderer(List<? extends LyricLine> list, String json) throws JSONException {
        super(json);

        this.lines = normalizeWordTimings(list);
        lineWidths = new SparseArray<>();

        // Must be read before any drawLine call, because drawLine changes the paint's alignment.
        textAlign = getTextPaint().getTextAlign();
        // Missing keys fall back to the defaults given here; optDouble and optInt do not throw for
        // absent keys.
        inFromX = (float) getParams().optDouble("inFromX", 1.0);
        inToX = (float) getParams().optDouble("inToX", 0.5);
        inFromY = (float) getParams().optDouble("inFromY", 0.33);
        inToY = (float) getParams().optDouble("inToY", 0.5);

        outFromX = (float) getParams().optDouble("outFromX", 0.5);
        outToX = (float) getParams().optDouble("outToX", 0.0);
        outFromY = (float) getParams().optDouble("outFromY", 0.5);
        outToY = (float) getParams().optDouble("outToY", 0.83);

        fromRotate = getParams().optInt("fromRotate", -6);
        toRotate = getParams().optInt("toRotate", 6);
        rockDuration = getParams().optInt("rockDuration", 2000);

        // Mirroring maps each x fraction f to 1 - f, so the default slide-in from 1.0 to 0.5
        // becomes 0.0 to 0.5.
        if (UrlConfig.isGrayEnabled()) {
            inFromX = 1 - inFromX;
            inToX = 1 - inToX;

            outFromX = 1 - outFromX;
            outToX = 1 - outToX;
        }
    }

    /**
     * The two translations add up to a net offset of w*(x - 0.5) and h*(y - 0.5). With the
     * defaults, progress 0 gives a net (w/2, -0.17h), and progress 1 gives (0, 0), which leaves
     * the text at rest.
     */
    private final void applyInAnim(Canvas canvas, float progress) {
        int w = canvas.getWidth();
        int h = canvas.getHeight();

        float dx = w * (inFromX + (inToX - inFromX) * progress);
        float dy = h * (inFromY + (inToY - inFromY) * progress);

        Log.e("render2", "applyInAnim  dx=" + dx + "  dy=" + dy);
        // Shifting back by half the canvas size makes a fraction of 0.5 mean no movement.
        canvas.translate(-canvas.getWidth() / 2f, -canvas.getHeight() / 2f);

        canvas.translate(
                w * (inFromX + (inToX - inFromX) * progress),
                h * (inFromY + (inToY - inFromY) * progress)
        );
    }

    /**
     * With the defaults, the net offset runs from (0, 0) at progress 0 to (-w/2, 0.33h) at
     * progress 1, so the line moves left and down off its resting place.
     */
    private final void applyOutAnim(Canvas canvas, float progress) {
        int w = canvas.getWidth();
        int h = canvas.getHeight();

        float dx = w * (outFromX + (outToX - outFromX) * progress);
        float dy = h * (outFromY + (outToY - outFromY) * progress);

        Log.e("render2", "applyOutAnim  dx=" + dx + "  dy=" + dy);
        canvas.translate(-canvas.getWidth() / 2f, -canvas.getHeight() / 2f);

        canvas.translate(
                w * (outFromX + (outToX - outFromX) * progress),
                h * (outFromY + (outToY - outFromY) * progress)
        );
    }

    /**
     * globalIndex is the line's position in lines; it keys the width cache and picks which words
     * get the selected size.
     */
    private final void drawLine(Canvas canvas, LyricLine line, float y, int globalIndex) {
        if (line != null) {
            if (line.wordList != null && !line.wordList.isEmpty()) {

                float centerX = canvas.getWidth() / 2f;
                // A stored width of 0 means the width is not cached yet, so a line that measures 0
                // is measured again on every frame.
                float lineWidth = lineWidths.get(globalIndex, 0f);

                // Measuring uses the same per-word sizes as drawing below; otherwise the centering
                // would not match the drawn text.
                if (lineWidth == 0f) {
                    Iterable<LyricWord> wordIterable = line.wordList;
                    int ww = 0;
                    for (Object objLW : wordIterable) {
                        int i = ww + 1;
                        LyricWord lyricWord = (LyricWord) objLW;
                        // The word at position 3 always uses the selected size; so does word 0 on
                        // even lines and word 2 on odd lines. Every other word uses the normal
                        // size.
                        float textSize = ((CommonExtensionsKt.isOdd(globalIndex) && ww == 2) || ww == 3 || (!CommonExtensionsKt.isOdd(globalIndex) && ww == 0) || ww == 3) ? getSelectedTextSize() : getTextSize();
                        getTextPaint().setTextSize(textSize);
                        lineWidth += getTextPaint().measureText(lyricWord.word);
                        ww = i;
                    }
                    // This cache is never cleared in this class, so a width stays keyed by index
                    // after onSizeChanged.
                    lineWidths.put(globalIndex, Float.valueOf(lineWidth));
                }

                // The line is centered by starting half its width left of center, or right of
                // center when mirrored.
                float startX = (UrlConfig.isGrayEnabled() ? (centerX + (lineWidth / 2)) : (centerX - (lineWidth / 2)));

                if (UrlConfig.isGrayEnabled()) {
                    getTextPaint().setTextAlign(Paint.Align.RIGHT);
                } else {
                    getTextPaint().setTextAlign(Paint.Align.LEFT);
                }

                Iterable<LyricWord> wordIterable2 = line.wordList;
                int ww2 = 0;
                for (Object objLW2 : wordIterable2) {
                    int i3 = ww2 + 1;
                    LyricWord lyricWord2 = (LyricWord) objLW2;
                    float textSize2 = ((CommonExtensionsKt.isOdd(globalIndex) && ww2 == 2) || ww2 == 3 || (!CommonExtensionsKt.isOdd(globalIndex) && ww2 == 0) || ww2 == 3) ? getSelectedTextSize() : getTextSize();
                    getTextPaint().setTextSize(textSize2);
                    String wrd = lyricWord2.word;
                    // Each word's baseline is recomputed after its size is set, so larger words
                    // are still centered on y.
                    drawStrokedText(canvas, wrd, startX, LyricTextKt.centerBaseline(y, getTextPaint()), getTextPaint(), false);
                    // When mirrored, the paint is right-aligned and x moves left, so words run
                    // from right to left.
                    if (UrlConfig.isGrayEnabled()) {
                        startX -= getTextPaint().measureText(lyricWord2.word);
                    } else {
                        startX += getTextPaint().measureText(lyricWord2.word);
                    }
                    ww2 = i3;
                }
            } else {
                // Lines without word timings use one size and center alignment.
                getTextPaint().setTextSize(getTextSize());
                getTextPaint().setTextAlign(Paint.Align.CENTER);

                String lrc = line.lrc;
                // The x position is what getScaledHeight returns for getX(), not the canvas center
                // used for word-timed lines.
                drawStrokedText(canvas, lrc, getScaledHeight(canvas, getX()), y, getTextPaint(), false);
            }
        }
    }

    // Swings between fromRotate and toRotate, reversing direction every rockDuration
    private final void applyRockRotate(Canvas canvas, long currentTime) {
        int from = fromRotate;
        int to = toRotate;
        int dur = rockDuration;

        // Even phases swing from fromRotate to toRotate and odd phases swing back, so the angle
        // has no jump at phase edges.
        long phase = currentTime / dur;
        // Example with the defaults -6, 6 and 2000: time 500 is phase 0 with t 0.25, giving -3
        // degrees.
        boolean reverse = (phase % 2L) == 1L;
        // Time 3000 is phase 1, which reverses the swing, with t 0.5, giving 0 degrees.
        long localTime = currentTime % dur;
        float t = (float) localTime / (float) dur;

        if (reverse) {
            int temp = from;
            from = to;
            to = temp;
        }

        // Linear interpolation between the two angles, which may be swapped.
        float rotate = from + (to - from) * t;
        float cx = canvas.getWidth() / 2f;
        float cy = canvas.getHeight() / 2f;

        Log.e("render2", "reverse=" + reverse + " " + t + " rotate = " + rotate);
        // The rotation is about the canvas center and is applied before the translation from
        // applyLineAnim, so that translation is in rotated coordinates.
        canvas.rotate(rotate, cx, cy);
    }

    /**
     * The animation spans the whole pair: from the current line's start to the end of the next
     * line, or to the current line's own end when there is none.
     */
    private final void applyLineAnim(Canvas canvas, long currentTime, LyricLine current, LyricLine nextLine) {
        int inDur = getDuration();
        int outDur = getDuration();

        long start = current.beginTime;
        // The end time is the next line's begin time plus its duration.
        long end = (nextLine != null)
                ? (nextLine.beginTime + nextLine.computeDuration())
                : (current.beginTime + current.computeDuration());

        long totalDuration = end - start;

        // Shrink the in and out phases when the pair is too short for them
        if (inDur + outDur + getDuration() > totalDuration) {
            // Example with getDuration() 300 and a 600-long pair: 900 > 600, so the in and out
            // phases are cut to 200 each.
            inDur = (int) (totalDuration / 3);
            outDur = inDur;
        }

        long inStart = start;
        long inEnd = start + inDur;
        long outStart = end - outDur;

        // drawOverlay only calls this once currentTime reaches the line's start, so t is at least
        // 0 here.
        if (currentTime <= inEnd) {
            long localIn = currentTime - inStart;
            // Progress runs from 0 to 1 across the in phase.
            float t = (float) localIn / inDur;
            applyInAnim(canvas, t);
        } else if (currentTime >= outStart) {
            long localTime = end - currentTime;
            // Progress rises from 0 to 1 as currentTime nears the end of the pair.
            float t = 1 - (float) localTime / outDur;
            applyOutAnim(canvas, t);
        }
    }

    @Override
    public void onSizeChanged(Canvas canvas, float baseTextSize) {
        super.onSizeChanged(canvas, baseTextSize);
        // Example: a baseTextSize of 2 with no leading set gives 129 * 2 = 258.
        lineHeight = (getText().getLineLeading() > 0 ? getText().getLineLeading() : 129) * baseTextSize;
    }

    @Override
    public void drawContent(Canvas canvas, long currentTime) {
        super.drawContent(canvas, currentTime);

        if (this.currentLine != null) {
            LyricLine lyricLine = this.currentLine;
            if (currentTime >= lyricLine.beginTime) {
                // A pair without a second line draws its one line at the middle position.
                if (this.nextLine == null) {
                    LyricLine lyricLine2 = this.currentLine;
                    float scaledWidth = getScaledWidth(canvas, getY());
                    Pair<Integer, LyricLine> lyricSource = getLyricSource();
                    drawLine(canvas, lyricLine2, scaledWidth, lyricSource.getFirst().intValue());
                } else {
                    float scaledWidth2 = getScaledWidth(canvas, getY());
                    float lineHeight2 = lineHeight;
                    // Top and bottom baselines are half a lineHeight above and below the middle
                    // position.
                    float top = LyricTextKt.centerBaseline(scaledWidth2 - (lineHeight2 / 2), getTextPaint());
                    float bottom = LyricTextKt.centerBaseline(getScaledWidth(canvas, getY()) + (lineHeight2 / 2), getTextPaint());
                    LyricLine lyricLine3 = this.currentLine;
                    Pair<Integer, LyricLine> lyricSource2 = getLyricSource();
                    // Whichever line of the pair is active, the two lines are drawn with the
                    // indices they hold in lines, so cached widths and word sizes follow the line.
                    if (Objects.equals(lyricLine3, lyricSource2.getSecond())) {
                        LyricLine lyricLine4 = this.currentLine;
                        Pair<Integer, LyricLine> lyricSource3 = getLyricSource();
                        drawLine(canvas, lyricLine4, top, lyricSource3.getFirst().intValue());
                        LyricLine nextLine = this.nextLine;
                        Pair<Integer, LyricLine> lyricSource4 = getLyricSource();
                        drawLine(canvas, nextLine, bottom, lyricSource4.getFirst().intValue() + 1);
                    } else {
                        LyricLine nextLine2 = this.nextLine;
                        Pair<Integer, LyricLine> lyricSource5 = getLyricSource();
                        // If neither line of the pair is the active line, nothing is drawn.
                        if (Objects.equals(nextLine2, lyricSource5.getSecond())) {
                            LyricLine lyricLine5 = this.currentLine;
                            Pair<Integer, LyricLine> lyricSource6 = getLyricSource();
                            drawLine(canvas, lyricLine5, top, lyricSource6.getFirst().intValue() - 1);
                            LyricLine nextLine3 = this.nextLine;
                            Pair<Integer, LyricLine> lyricSource7 = getLyricSource();
                            drawLine(canvas, nextLine3, bottom, lyricSource7.getFirst().intValue());
                        }
                    }
                }
            }
        }
    }

    @Override
    public void drawOverlay(Canvas canvas, long currentTime) {
        super.drawOverlay(canvas, currentTime);

        // Nothing is drawn before the pair's first line begins.
        if (this.currentLine != null) {
            LyricLine lyricLine = this.currentLine;
            if (currentTime >= lyricLine.beginTime) {
                LyricLine lyricLine2 = this.currentLine;
                // The rock time starts from the line's begin time, so each pair starts its swing
                // at fromRotate.
                applyRockRotate(canvas, currentTime - lyricLine2.beginTime);

                LyricLine lyricLine3 = this.currentLine;
                // Both transforms change the canvas matrix, so rotation and slide apply together
                // to the content drawn on this canvas.
                applyLineAnim(canvas, currentTime, lyricLine3, this.nextLine);
            }
        }
    }

    @Override
    public void updateFrameParams(long currentTime, TextRenderer2.FrameParams frameParams) {
        super.updateFrameParams(currentTime, frameParams);
        this.currentLine = null;
        this.nextLine = null;

        // The result's first value is used as an index into lines, and its second is the active
        // line.
        setLyricSource(LyricTextKt.findLyricAt(getLyricSource(), this.lines, currentTime));

        // The old frame index is kept so that a change of pair can be detected below.
        int oldIndex = frameParams.getFrameIndex();

        int frameIndex = 0;
        Pair<Integer, LyricLine> lyricSource = getLyricSource();
        // Lines are shown in pairs: an even index opens a pair, an odd one closes it
        if (lyricSource != null) {
            int index = lyricSource.getFirst().intValue();
            if (index % 2 == 0) {
                this.currentLine = lyricSource.getSecond();
                if (index < this.lines.size() - 1) {
                    this.nextLine = this.lines.get(index + 1);
                }
            } else {
                // An odd index is at least 1, so index - 1 stays within the list.
                this.currentLine = this.lines.get(index - 1);
                this.nextLine = this.lines.get(index);
            }
        }

        if (getLyricSource() == null || (this.currentLine == null && this.nextLine == null)) {
            frameParams.reset();
        } else {
            LyricLine lyricLine = this.currentLine;
            Pair<Integer, LyricLine> lyricSource7 = getLyricSource();

            // The frame index is always the even index that opens the pair; an active index of 5
            // gives 4.
            if (Objects.equals(lyricLine, lyricSource7.getSecond())) {
                Pair<Integer, LyricLine> lyricSource8 = getLyricSource();
                frameIndex = lyricSource8.getFirst().intValue();
            } else {
                LyricLine nextLine4 = this.nextLine;
                Pair<Integer, LyricLine> lyricSource9 = getLyricSource();

                if (Objects.equals(nextLine4, lyricSource9.getSecond())) {
                    Pair<Integer, LyricLine> lyricSource10 = getLyricSource();
                    // Here the active line is the second of the pair, so subtracting 1 gives the
                    // even opener.
                    frameIndex = lyricSource10.getFirst().intValue() - 1;
                } else {
                    frameIndex = 0;
                }
            }

            frameParams.setFrameIndex(frameIndex);

            LyricLine lyricLine3 = this.currentLine;
            // The end-time field receives the pair's begin time.
            frameParams.setEndTime(lyricLine3.beginTime);

            LyricLine lyricLine4 = this.currentLine;
            long duration = lyricLine4.computeDuration();
            LyricLine nextLine5 = this.nextLine;
            // The start-time field receives the two lines' durations added together.
            frameParams.setStartTime(duration + (nextLine5 != null ? nextLine5.computeDuration() : 0L));
        }

        // A change of pair resets cachedRotate to the start angle.
        if (oldIndex != frameParams.getFrameIndex()) {
            cachedRotate = fromRotate;
        }

        String currentLyricText = this.currentLine == null ? null : this.currentLine.lrc;
        Log.d("render2", "findCurrentIndex = " + currentLyricText);
    }

    @Override
    public boolean isClipEnabled() {
        // Always true for this renderer.
        return true;
    }
}
