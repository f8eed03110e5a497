/*
 * Draws only the lyric line that is playing, either word by word or as one string.
 * updateFrameParams picks the current line from the normalized list and stores it as the lyric
 * source with its begin time and duration in the frame params, and drawContent draws the line only
 * while the position lies inside that span. Words of a line get start times in a random order,
 * fade in one after another, and then fade out together over the line's last part. Line widths and
 * word schedules are cached per line index and reused on later frames.
 */
package lyric.render;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.SparseArray;

import java.util.Collection;
import java.util.Collections;
import java.util.List;

import org.json.JSONException;

import kotlin.collections.CollectionsKt;
import app.build.UrlConfig;
import lyrics.model.LyricLine;
import lyrics.model.LyricWord;
import kotlin.ranges.RangesKt;
import kotlin.Pair;

public final class WordLyricRenderer extends TextRenderer2 {
    /**
     * Summed word widths per line index; 0 counts as not yet measured.
     */
    private final SparseArray<Float> lineWidths;
    /**
     * Per line index, maps each word index to its reveal schedule; built once by drawLine.
     */
    private SparseArray<SparseArray<WordSpan>> wordSpans;
    /**
     * Paint alignment at construction, restored for non-centred and plain-text lines.
     */
    private Paint.Align textAlign;
    private final List<LyricLine> lines;

    public WordLyricRenderer(@org.jetbrains.annotations.NotNull List<? extends LyricLine> list, @org.jetbrains.annotations.NotNull String str) throws JSONException {
        super(str);
        this.lineWidths = new SparseArray<>();
        this.wordSpans = new SparseArray<>();
        this.textAlign = getTextPaint().getTextAlign();
        this.lines = normalizeWordTimings(list);
    }

    /**
     * Draws lyricLine at height y only while j lies in [beginTime, beginTime + duration);
     * lineIndex keys both caches.
     */
    private final void drawLine(Canvas canvas, long j, LyricLine lyricLine, float y, int lineIndex) {
        if (lyricLine != null) {
            long duration = lyricLine.computeDuration();
            long beginTime = lyricLine.beginTime;
            long endTime = beginTime + duration;
            if (j >= beginTime && j < endTime) {
                int fadeIn = getDuration();
                int fadeOut = getDuration();
                int revealDuration;
                // If fade-in and fade-out together exceed the line, all three phases become half
                // its duration; e.g. with getDuration() 300 a 400-long line gives 200 each, while
                // a 1000-long line keeps 300 and reveals words over min(1500, 700) = 700.
                if (fadeIn + fadeOut > duration) {
                    fadeIn = (int) (duration / 2);
                    revealDuration = fadeIn;
                    fadeOut = revealDuration;
                } else {
                    revealDuration = RangesKt.coerceAtMost(1500, (int) (duration - fadeOut));
                }
                Collection wordList = lyricLine.wordList;
                if (wordList != null && !wordList.isEmpty()) {
                    Float cachedWidth = this.lineWidths.get(lineIndex);
                    float lineWidth;
                    if (cachedWidth == null) {
                        lineWidth = 0.0f;
                    } else {
                        lineWidth = cachedWidth;
                    }
                    // The sum uses the paint's current text size.
                    if (lineWidth == 0.0f) {
                        for (LyricWord lyricWord : (Iterable<LyricWord>) lyricLine.wordList) {
                            lineWidth += getTextPaint().measureText(lyricWord.word);
                        }
                        this.lineWidths.put(lineIndex, lineWidth);
                    }
                    float x;
                    // Non-centred text starts at the X anchor with the original alignment; centred
                    // text starts half the line width from the anchor, e.g. anchor 540 and width
                    // 300 start at 390 left-aligned, or at 690 right-aligned for right-to-left.
                    if (getText().getAlignType() != null && !getText().getAlignType().equals("center")) {
                        x = getScaledHeight(canvas, getX());
                        getTextPaint().setTextAlign(this.textAlign);
                    } else if (UrlConfig.isRtl()) {
                        x = lineWidth / 2 + getScaledHeight(canvas, getX());
                        getTextPaint().setTextAlign(Paint.Align.RIGHT);
                    } else {
                        x = getScaledHeight(canvas, getX()) - lineWidth / 2;
                        getTextPaint().setTextAlign(Paint.Align.LEFT);
                    }
                    SparseArray<WordSpan> sparseArray = this.wordSpans.get(lineIndex);
                    if (sparseArray == null) {
                        // Give the words of this line a random order in which they appear
                        sparseArray = new SparseArray<>();
                        // Word indices 0..n-1 are shuffled and each gets revealDuration / n back
                        // to back from the line's begin; e.g. 700, 3 words and order [2, 0, 1]
                        // start word 2 at begin, word 0 at begin + 233 and word 1 at begin + 466.
                        List order = CollectionsKt.toMutableList(RangesKt.until(0, lyricLine.wordList.size()));
                        Collections.shuffle(order);
                        int spanDuration = revealDuration / order.size();
                        long startTime = lyricLine.beginTime;
                        for (Number number : (List<Number>) order) {
                            sparseArray.put(number.intValue(), new WordSpan(102, spanDuration, startTime));
                            startTime += (long) spanDuration;
                        }
                        this.wordSpans.put(lineIndex, sparseArray);
                    }
                    int wordIndex = 0;
                    for (LyricWord lyricWord : (Iterable<LyricWord>) lyricLine.wordList) {
                        WordSpan wordSpan = sparseArray.get(wordIndex);
                        // In the last fadeOut every word fades together from 255 to 0; before that
                        // a word is invisible until its start, then rises to 255 over its span and
                        // stays there.
                        getTextPaint().setAlpha(endTime - fadeOut <= j && j < endTime
                                ? fadeOutAlpha(1 - (float) (endTime - j) / fadeOut)
                                : wordSpan.getStartTime() <= j && j < endTime
                                        ? wordAlpha((float) (j - wordSpan.getStartTime()) / wordSpan.getDuration())
                                        : 0);
                        String str2 = lyricWord.word;
                        drawStrokedText(canvas, str2, x, LyricTextKt.centerBaseline(y, getTextPaint()), getTextPaint(), false);
                        // The next word starts after this one's measured width, leftward for
                        // right-to-left.
                        if (UrlConfig.isRtl()) {
                            x -= getTextPaint().measureText(lyricWord.word);
                        } else {
                            x += getTextPaint().measureText(lyricWord.word);
                        }
                        wordIndex++;
                    }
                } else {
                    Paint textPaint = getTextPaint();
                    long lineBegin = lyricLine.beginTime;
                    // Alpha rises from 0 to 102 over the first fadeIn, is 255 until the last
                    // fadeOut, then falls from 255 to 0.
                    textPaint.setAlpha(lineBegin <= j && j < lineBegin + fadeIn
                            ? fadeInAlpha((float) (j - lineBegin) / fadeIn)
                            : endTime - fadeOut <= j && j < endTime
                                    ? fadeOutAlpha(1 - (float) (endTime - j) / fadeOut)
                                    : 255);
                    getTextPaint().setTextAlign(this.textAlign);
                    String str = lyricLine.lrc;
                    float x2 = getScaledHeight(canvas, getX());
                    float centerBaseline = LyricTextKt.centerBaseline(y, getTextPaint());
                    Paint textPaint2 = getTextPaint();
                    Pair<Integer, LyricLine> lyricSource2 = getLyricSource();
                    drawStrokedText(canvas, str, x2, centerBaseline, textPaint2, lyricLine.equals(lyricSource2.getSecond()));
                }
            }
        }
    }

    /**
     * Progress above 1 gives 102.
     */
    private final int fadeInAlpha(float progress) {
        if (progress > 1.0f) {
            return 102;
        }
        return (int) (0 + progress * 102.0f);
    }

    /**
     * e.g. progress 0.25 gives 255 - 63.75, stored as 191.
     */
    private final int fadeOutAlpha(float progress) {
        float max = 255;
        return (int) (max - progress * max);
    }

    /**
     * Any progress outside [0, 1] gives the full 255.
     */
    private final int wordAlpha(float progress) {
        if (!(progress < 0.0f) && !(progress > 1.0f)) {
            return (int) (255 * progress);
        }
        return 255;
    }

    @Override
    public final void drawContent(@org.jetbrains.annotations.NotNull Canvas canvas, long j) {
        super.drawContent(canvas, j);
        Pair<Integer, LyricLine> lyricSource = getLyricSource();
        if (lyricSource != null) {
            // endTime holds the line's begin and startTime its duration, so this window is the
            // current line's own time span.
            long frameStart = getFrameParams().getEndTime();
            long frameEnd = getFrameParams().getEndTime() + getFrameParams().getStartTime();
            if (j < frameEnd && frameStart <= j) {
                drawLine(canvas, j, lyricSource.getSecond(), getScaledWidth(canvas, getY()), lyricSource.getFirst().intValue());
            }
        }
    }

    @Override
    public final void updateFrameParams(long framePosition, @org.jetbrains.annotations.NotNull TextRenderer2.FrameParams frameParams) {
        // Looks up the line at framePosition in lines, starting from the previous source.
        setLyricSource(LyricTextKt.findLyricAt(getLyricSource(), this.lines, framePosition));
        if (getLyricSource() == null) {
            frameParams.reset();
            return;
        }
        Pair<Integer, LyricLine> lyricSource = getLyricSource();
        frameParams.setFrameIndex(lyricSource.getFirst().intValue());
        Pair<Integer, LyricLine> lyricSource2 = getLyricSource();
        // drawContent reads these two values back as its drawing window.
        frameParams.setStartTime(lyricSource2.getSecond().computeDuration());
        Pair<Integer, LyricLine> lyricSource3 = getLyricSource();
        frameParams.setEndTime(lyricSource3.getSecond().beginTime);
    }

    /**
     * Reveal schedule of one word: its absolute start time and the length over which it fades in.
     */
    public static final class WordSpan {
        private final int delay;
        private final int duration;
        private final long startTime;

        public WordSpan(int delay, int duration, long startTime) {
            this.delay = delay;
            this.duration = duration;
            this.startTime = startTime;
        }

        public final long getStartTime() {
            return startTime;
        }

        public final int getDuration() {
            return duration;
        }
    }
}
