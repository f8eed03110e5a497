/*
 * Shows lyric lines in pairs, an even-indexed line above the one after it, and each line is
 * visible only during its own time span, with a fade in and a fade out. updateFrameParams finds
 * the line for the event time, picks its pair and stores the pair's begin time and combined
 * duration. drawContent draws the pair only inside that window, at the heights set by
 * onSizeChanged. Lines with words show their words one by one in a shuffled order and then fade
 * them all out together. Word widths and shuffled timings are cached per line index and kept
 * across frames.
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

public final class ShuffleLyricRenderer extends TextRenderer2 {

    /**
     * Total measured word width per line index. A cached 0 makes the next draw measure the line
     * again.
     */
    private final SparseArray<Float> textLengths = new SparseArray<>();

    private final List<LyricLine> lines;
    /**
     * Shuffled reveal slots per line index. They are made on the first draw of that line and
     * reused after that, so the order stays fixed.
     */
    private SparseArray<SparseArray<WordTiming>> wordTimings = new SparseArray<>();
    /**
     * Paint alignment at construction, put back whenever word drawing is not centered.
     */
    private Paint.Align defaultAlign;
    private LyricLine currentLine;
    private LyricLine nextLine;

    private float currentY;
    private float nextY;

    /**
     * One word's reveal slot: startTime is on the LyricLine.beginTime clock, and duration is the
     * length of its alpha ramp.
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

    public ShuffleLyricRenderer(List<? extends LyricLine> list,String json) throws JSONException {
        super(json);
        this.defaultAlign = getTextPaint().getTextAlign();
        this.lines = normalizeWordTimings(list);

    }

    /**
     * Draws a line only while the timestamp lies in [beginTime, beginTime + duration). index keys
     * both caches.
     */
    private final void drawLine(Canvas canvas, long timestamp, LyricLine line, float centerY, int index) {
        if(line!=null){
            long duration = line.computeDuration();
            long end = line.beginTime+duration;
            if(timestamp>=line.beginTime && timestamp<end){
                int fadeIn = getDuration();
                int fadeOut = getDuration();
                int fadeMax;
                // Fade in and fade out both use getDuration(). If the two fades would overlap,
                // both fades and the reveal window become half the line. Example: duration 800 and
                // getDuration 500 give 400 each; duration 4000 gives fades of 500 and fadeMax
                // min(1500, 3500) = 1500.
                if(fadeIn+fadeOut > duration){
                    fadeIn = fadeOut = fadeMax = (int) (duration/2);
                }else {
                     fadeMax = RangesKt.coerceAtMost(1500, (int) (duration - fadeOut));
                }
                Log.d("textRender19","lrc = "+line.lrc+"  alpha = "+getTextPaint().getAlpha());
                if(line.wordList==null || line.wordList.isEmpty()){
                    // Plain lines ramp from 0 toward 102 over the fade in, then show at 255, and
                    // go from 255 down to 0 over the last fadeOut. Example: fadeOut 400 with 100
                    // left gives fadeOutAlpha(0.75) = 63.
                    getTextPaint().setAlpha(line.beginTime<=timestamp && timestamp<line.beginTime+fadeIn?fadeInAlpha((float) (timestamp-line.beginTime) /fadeIn):(end-fadeOut<=timestamp && timestamp<end)?fadeOutAlpha(1-(((float)(end-timestamp))/fadeOut)):255);
                    getTextPaint().setTextAlign(defaultAlign);
                    String lrc = line.lrc;
                    // The last argument is true only for the line getLyricSource() points at.
                    drawStrokedText(canvas, lrc, getScaledHeight(canvas,getX()), LyricTextKt.centerBaseline(centerY,getTextPaint()), getTextPaint(),line.equals(getLyricSource().getSecond()));
                }else {
                    Float length = textLengths.get(index);
                    float offset = length == null ? 0f : length;
                    if(offset==0f){
                        for (LyricWord word : line.wordList){
                            offset+=getTextPaint().measureText(word.word);
                        }
                        textLengths.put(index,offset);
                    }
                     // Null or center alignment centers the words: drawing starts left of the
                     // anchor by half the width with LEFT alignment. When isGrayEnabled, it starts
                     // right of the anchor with RIGHT alignment and the offset moves leftwards.
                     if(getText().getAlignType()==null || Objects.equals(getText().getAlignType(),"center")){
                           if(UrlConfig.isGrayEnabled()){
                               offset = getScaledHeight(canvas,getX())+offset/2;
                               getTextPaint().setTextAlign(Paint.Align.RIGHT);
                           }else {
                               offset = getScaledHeight(canvas,getX())-offset/2;
                               getTextPaint().setTextAlign(Paint.Align.LEFT);
                           }
                    }else {
                        offset = getScaledHeight(canvas,getX());
                        getTextPaint().setTextAlign(defaultAlign);
                    }
                    SparseArray<WordTiming> timings = wordTimings.get(index);
                    if(timings==null){
                        // words appear in a random order, each in its own time slot
                        timings = new SparseArray<>();
                        // Shuffled word indices get consecutive slots of fadeMax divided by the
                        // word count, starting at beginTime. Example: four words and fadeMax 1500
                        // give slots of 375, so the third shuffled word starts at beginTime + 750.
                        List<Integer> list = CollectionsKt.toMutableList(RangesKt.until(0, line.wordList.size()));
                        Collections.shuffle(list);
                        int d = (int) (fadeMax/list.size());
                        long startTime = line.beginTime;
                        for (Integer i:list){
                            timings.put(i,new WordTiming(102,d,startTime));
                            startTime+=d;
                        }
                        wordTimings.put(index,timings);
                    }
                    int i=0;
                    for (LyricWord word:line.wordList){
                        int n = i;
                        i+=1;
                          WordTiming timing = timings.get(n);
                         // In the fade-out window every word fades together, whatever its slot.
                         // Otherwise a word is 0 before its slot, ramps from 0 to 255 through the
                         // slot, and holds 255 until the line ends.
                         if(end-fadeOut<=timestamp && timestamp<end){
                               getTextPaint().setAlpha(fadeOutAlpha(1-(((float)(end-timestamp))/fadeOut)));
                          }else {
                               getTextPaint().setAlpha((timing.getStartTime()<=timestamp && timestamp <end)?progressAlpha(((float)(timestamp-timing.getStartTime()))/timing.getDuration()):0);
                         }
                        Log.e("textRender19","word = "+word.word+"  alpha = "+getTextPaint().getAlpha()+" d="+timing.getDuration()+" time="+timestamp+" begin = "+timing.getStartTime()+" end = "+(end));
                         String lyric = word.word;
                          drawStrokedText(canvas,lyric,offset,LyricTextKt.centerBaseline(centerY,getTextPaint()),getTextPaint(),false);
                          // Advancing by each word's measured width places the words side by side,
                          // leftwards when isGrayEnabled.
                          if(UrlConfig.isGrayEnabled()){
                              offset-=getTextPaint().measureText(word.word);
                          }else {
                              offset+=getTextPaint().measureText(word.word);
                          }
                     }
                 }
            }
        }
    }

    private final int fadeInAlpha(float f) {
        if (f>1f){
            return 102;
        }else {
            int i = 0;
            return (int) (i + f * (102 - i));

        }
    }

    /**
     * Maps progress 0..1 to alpha 0..255, and returns 255 outside that range so finished words
     * stay fully shown.
     */
    private final int progressAlpha(float f) {
        if(f <0f || f>1f){
            return 255;
        }else {
            return (int) ((255 - 0) * f);
        }
    }

    /**
     * Maps fade-out progress 0..1 linearly to alpha 255..0. It does no clamping, and both callers
     * pass values only from inside the fade-out window.
     */
    private final int fadeOutAlpha(float f) {
        int i = 255;
        return (int) (i - f * (i - 0));
    }

    @Override
    public void onSizeChanged(Canvas canvas, float ratio) {
        super.onSizeChanged(canvas, ratio);
        currentY = getScaledWidth(canvas,getY());
        // The second line is one scaled leading below the first, using 73 when the leading is not
        // positive. Example: ratio 1.5 and leading 0 give nextY = currentY + 109.5.
        nextY = currentY+ratio*((getText().getLineLeading()>0?getText().getLineLeading():73));
    }

    @Override
    public void drawContent(Canvas canvas, long timestamp) {
        super.drawContent(canvas, timestamp);
        Pair<Integer, LyricLine> current = getLyricSource();
        // endTime holds the pair's begin time and startTime its total duration, so the pair is
        // drawn only while endTime <= timestamp < endTime + startTime.
        if (current != null && timestamp < getFrameParams().getStartTime() + getFrameParams().getEndTime() && getFrameParams().getEndTime() <= timestamp){
            // Cache keys follow the pair: a source at index 5 gives 4 for the first line and 5 for
            // the second.
            int index = Objects.equals(currentLine, current.getSecond())?current.getFirst():current.getFirst()-1;
            int index2 = Objects.equals(nextLine, current.getSecond())?current.getFirst():current.getFirst()+1;
            drawLine(canvas, timestamp, currentLine, currentY, index);
            drawLine(canvas, timestamp, nextLine, nextY, index2);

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
            // For an even index, the source line leads and the following line, if any, comes
            // second. For an odd index, the previous line leads, so pairs are always (0,1), (2,3)
            // and so on.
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
        // Frame index is the even index of the pair's first line. endTime gets that line's begin
        // time, and startTime gets the two lines' durations added together.
        frameParams.setFrameIndex(Objects.equals(currentLine, latest.getSecond()) ? (int) latest.getFirst() : Objects.equals(nextLine, latest.getSecond()) ? latest.getFirst() - 1 : 0);
        LyricLine value = this.currentLine;
        frameParams.setEndTime(value.beginTime);
        LyricLine value2 = this.currentLine;
        long duration = value2.computeDuration();
        LyricLine value3 = nextLine;
        frameParams.setStartTime(duration + (value3 != null ? value3.computeDuration() : 0L));
    }
}
