/*
 * Draws lyric lines two at a time, with each even-indexed line paired with the line after it, and
 * brings them in with a timed fade. updateFrameParams finds the line for the event time, picks its
 * pair and stores the pair's begin time and combined duration in the frame parameters. drawContent
 * draws both lines at the heights set in onSizeChanged once the timestamp reaches that begin time.
 * Lines without words fade up as a whole, and lines with words show their words in a shuffled
 * order, one time slot per word.
 */
package lyric.render;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.Log;
import android.util.SparseArray;

import app.build.UrlConfig;
import kotlin.collections.CollectionsKt;
import lyrics.model.LyricLine;
import lyrics.model.LyricWord;
import kotlin.ranges.RangesKt;
import kotlin.Pair;

import java.util.Collections;
import java.util.List;
import java.util.Objects;

import org.json.JSONException;

public final class FadeLyricRenderer2 extends TextRenderer2 {
    /**
     * Total measured word width per line index. A stored 0 counts as missing, so that line is
     * measured again on the next draw.
     */
    private final SparseArray<Float> textLengths = new SparseArray<>();
    private final List<LyricLine> lines;
    /**
     * Shuffled reveal slots per line index. They are built on the first draw of a line and reused
     * after that, so a line keeps the same word order for the life of the renderer.
     */
    private SparseArray<SparseArray<WordTiming>> wordTimings = new SparseArray<>();
    /**
     * Paint alignment at construction. It is restored for plain lines and for non-center
     * alignment, because word drawing switches the paint to LEFT or RIGHT.
     */
    private Paint.Align defaultAlign;
    private LyricLine currentLine;
    private LyricLine nextLine;

    private float currentY;
    private float nextY;

    /**
     * Reveal slot of one word: startTime is on the same clock as LyricLine.beginTime, and duration
     * is the length of its alpha ramp.
     */
    public static final class WordTiming {

        public WordTiming(int alpha, int duration, long startTime) {
            this.maxAlpha = alpha;
            this.duration = duration;
            this.startTime = startTime;
        }

        private final int maxAlpha;

        private final long startTime;

        private final int duration;

        public final long getStartTime() {
            return startTime;
        }

        public final int getDuration() {
            return duration;
        }
    }

    public FadeLyricRenderer2(List<? extends LyricLine> list,String json) throws JSONException {
        super(json);
        this.defaultAlign = getTextPaint().getTextAlign();
        this.lines = normalizeWordTimings(list);

    }

    /**
     * Draws one line once the timestamp reaches its begin time. index is the line's position in
     * lines and is the key for both caches.
     */
    private final void drawLine(Canvas canvas, long timestamp, LyricLine line, float centerY, int index) {
        if(line!=null) {
            long duration = line.computeDuration();

            if (timestamp >= line.beginTime) {
                // fadeIn is getDuration() capped at the line duration. The reveal window fadeMax
                // is the whole line when fadeIn was capped, and otherwise at most 1500. Example:
                // duration 4000 and getDuration 500 give fadeIn 500 and fadeMax 1500; duration 300
                // gives fadeIn 300 and fadeMax 300.
                int fadeMax = (int) duration;
                int fadeIn = getDuration();
                if (fadeIn > duration) {
                    fadeIn = (int) duration;
                } else {
                    fadeMax = RangesKt.coerceAtMost(1500, (int) (duration));
                }

                Log.d("textRender20", "lrc = " + line.lrc + "  alpha = " + getTextPaint().getAlpha());

                if (line.wordList == null || line.wordList.isEmpty()) {
                    // During the first fadeIn the alpha ramps from 0 toward 102, and after that it
                    // jumps to 255. Example: halfway through the fade, fadeInAlpha(0.5) gives 51.
                    getTextPaint().setAlpha(timestamp >= line.beginTime && timestamp - line.beginTime < fadeIn ? fadeInAlpha((float) (timestamp - line.beginTime) / fadeIn) : 255);
                    getTextPaint().setTextAlign(defaultAlign);
                    String lrc = line.lrc;
                    // The last argument is true only for the line the lyric source points at.
                    drawStrokedText(canvas, lrc, getScaledHeight(canvas, getX()), LyricTextKt.centerBaseline(centerY, getTextPaint()), getTextPaint(), line.equals(getLyricSource().getSecond()));
                } else {
                    Float length = textLengths.get(index);
                    float offset = length == null ? 0f : length;
                    if (offset == 0f) {
                        for (LyricWord word : line.wordList) {
                            offset += getTextPaint().measureText(word.word);
                        }
                        textLengths.put(index, offset);
                    }
                    // Null or center alignment centers the words on the anchor. Drawing starts at
                    // the anchor minus half the width with LEFT alignment. When isGrayEnabled, it
                    // starts at the anchor plus half the width with RIGHT alignment, and the
                    // offset moves leftwards for each word.
                    if (getText().getAlignType() == null || Objects.equals(getText().getAlignType(), "center")) {
                        if (UrlConfig.isGrayEnabled()) {
                            offset = getScaledHeight(canvas, getX()) + offset / 2;
                            getTextPaint().setTextAlign(Paint.Align.RIGHT);
                        } else {
                            offset = getScaledHeight(canvas, getX()) - offset / 2;
                            getTextPaint().setTextAlign(Paint.Align.LEFT);
                        }
                    } else {
                        offset = getScaledHeight(canvas, getX());
                        getTextPaint().setTextAlign(defaultAlign);
                    }
                    SparseArray<WordTiming> timings = wordTimings.get(index);
                    if (timings == null) {
                        // words appear in a random order, each in its own time slot
                        timings = new SparseArray<>();
                        // Word indices are shuffled and given back-to-back slots of fadeMax
                        // divided by the word count. Example: three words, fadeMax 1500 and order
                        // [2, 0, 1] put word 2 at beginTime, word 0 at +500 and word 1 at +1000.
                        List<Integer> list = CollectionsKt.toMutableList(RangesKt.until(0, line.wordList.size()));
                        Collections.shuffle(list);
                        int d = (int) (fadeMax / list.size());
                        long startTime = line.beginTime;
                        for (Integer i : list) {
                            timings.put(i, new WordTiming(102, d, startTime));
                            startTime += d;
                        }
                        wordTimings.put(index, timings);
                    }
                    int i = 0;
                    for (LyricWord word : line.wordList) {
                        int n = i;
                        i += 1;
                        WordTiming timing = timings.get(n);
                        // A word has alpha 0 before its slot, ramps from 0 to 255 across the slot,
                        // and stays at 255 afterwards because progressAlpha returns 255 past 1.
                        getTextPaint().setAlpha((timing.getStartTime() <= timestamp && timestamp < Integer.MAX_VALUE) ? progressAlpha(((float) (timestamp - timing.getStartTime())) / timing.getDuration()) : ((long) 0 <= timestamp && timestamp < timing.getStartTime()) ? 0 : 255);
                        String lyric = word.word;
                        drawStrokedText(canvas, lyric, offset, LyricTextKt.centerBaseline(centerY, getTextPaint()), getTextPaint(), false);
                        if (UrlConfig.isGrayEnabled()) {
                            offset -= getTextPaint().measureText(word.word);
                        } else {
                            offset += getTextPaint().measureText(word.word);
                        }
                    }
                }
            }
        }
    }

    /**
     * Maps fade progress 0..1 linearly to alpha 0..102, and returns 102 above 1.
     */
    private final int fadeInAlpha(float f) {
        if (f>1f){
            return 102;
        }else {
            int i = 0;
            return (int) (i + f * (102 - i));

        }
    }

    /**
     * Maps progress 0..1 to alpha 0..255. Outside that range it returns 255, which keeps finished
     * words fully shown.
     */
    private final int progressAlpha(float f) {
        if(f <0f || f>1f){
            return 255;
        }else {
            return (int) ((255 - 0) * f);
        }
    }


    @Override
    public void onSizeChanged(Canvas canvas, float ratio) {
        super.onSizeChanged(canvas, ratio);
        // The second line sits one leading below the first, scaled by ratio, using 70 when the
        // leading is not positive. Example: ratio 2 and leading 0 give nextY = currentY + 140.
        currentY = getScaledWidth(canvas,getY());
        nextY = currentY+ratio*((getText().getLineLeading()>0?getText().getLineLeading():70));
    }

    @Override
    public void drawContent(Canvas canvas, long timestamp) {
        super.drawContent(canvas, timestamp);
        Pair<Integer, LyricLine> current = getLyricSource();
        // The frame's end time holds the pair's begin time, so the pair is drawn from then on. The
        // cache keys follow the pair: for a source at index 3, the current line is 2 and the next
        // line is 3.
        if (current != null && timestamp >= getFrameParams().getEndTime()){
            int index = Objects.equals(currentLine, current.getSecond())?current.getFirst():current.getFirst()-1;
            int index2 = Objects.equals(nextLine, current.getSecond())?current.getFirst():current.getFirst()+1;
            drawLine(canvas,timestamp,currentLine,currentY,index);
            drawLine(canvas,timestamp,nextLine,nextY,index2);
        }
    }

    @Override
    public void updateFrameParams(long lyricEventTime, TextRenderer2.FrameParams frameParams) {
        super.updateFrameParams(lyricEventTime, frameParams);
        currentLine = null;
        nextLine = null;
        setLyricSource(LyricTextKt.findLyricAt(getLyricSource(), this.lines, lyricEventTime));
        Pair<Integer, LyricLine> current = getLyricSource();
        if (current != null) {
            // For an even index, the source line comes first and the following line, if there is
            // one, comes second. For an odd index, the previous line comes first and the source
            // line second, so pairs are (0,1), (2,3) and so on.
            if(current.getFirst()%2==0){
                currentLine = current.getSecond();
                nextLine = LyricTextKt.getOrNull(lines,(current.getFirst())+1);
            }else {
                currentLine =  lines.get(current.getFirst()-1);
                nextLine =  lines.get(current.getFirst());
            }
        }
        if (getLyricSource() == null || currentLine == null && nextLine == null) {
            frameParams.reset();
            return;
        }
        Pair<Integer, LyricLine> latest = getLyricSource();
        // Frame index is the even index of the pair's first line. endTime gets the first line's
        // begin time, and startTime gets the summed durations of both lines.
        frameParams.setFrameIndex(Objects.equals(currentLine, latest.getSecond()) ? (int) latest.getFirst() : Objects.equals(nextLine, latest.getSecond()) ? latest.getFirst() - 1 : 0);
        LyricLine value = this.currentLine;
        frameParams.setEndTime(value.beginTime);
        LyricLine value2 = this.currentLine;
        long duration = value2.computeDuration();
        LyricLine value3 = nextLine;
        frameParams.setStartTime(duration + (value3 != null ? value3.computeDuration() : 0L));
    }
}
