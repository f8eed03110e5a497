/*
 * Draws the single lyric line at the current event time, with each word fading in according to its
 * position in the line rather than its own timing. updateFrameParams finds the line and stores its
 * index, duration and begin time. drawContent draws that line on every frame where one is found,
 * at the height from getScaledWidth(canvas, getY()). Each word's alpha comes from wordAlpha, using
 * the time elapsed since the line began.
 */
package lyric.render;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.Log;
import android.util.SparseArray;

import app.build.UrlConfig;
import lyrics.model.LyricLine;
import lyrics.model.LyricWord;
import kotlin.ranges.RangesKt;
import kotlin.Pair;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;

public final class WaveLyricRenderer extends TextRenderer2 {
    /**
     * Total measured word width per line index. A stored 0 is treated as missing and measured
     * again.
     */
    private final SparseArray<Float> textLengths;
    private Paint.Align defaultAlign;
    private final List<LyricLine> lines;

    public WaveLyricRenderer(List<? extends LyricLine> list,String json) throws JSONException {
        super(json);
        this.textLengths = new SparseArray();
        this.defaultAlign = getTextPaint().getTextAlign();
        this.lines = normalizeWordTimings(list);

    }

    // words fade in from both ends of the line towards its middle
    private final int wordAlpha(int index, long timestamp, LyricLine line) {
        int i = 255;
        ArrayList<LyricWord> words = line.wordList;
        // Word k and word count-1-k share a start of k delays, so the outer words start first. The
        // delay is min(1500, duration)/2/count, capped at 200. Example: five words with duration
        // 4000 give 1500/2/5 = 150, so words 0 and 4 start at 0, words 1 and 3 at 150, and word 2
        // at 300.
        int size = words.size() / 2;
        long delayTime = RangesKt.coerceAtMost(200L, RangesKt.coerceAtMost(1500L, line.computeDuration()) / 2 / words.size());
        long startTime = ((long)(index < size ? index : (words.size() - index - 1))) * delayTime;
        long finishTime = delayTime + startTime;
        // Alpha is 0 before the start, ramps linearly to 255 over one delay, and is 255 after that
        // or for negative elapsed time. When integer division makes the delay 0, the ramp is empty
        // and the word jumps from 0 to 255.
        if (0 <= timestamp && timestamp < startTime)
            i = 0;
        else {
            if (startTime <= timestamp && timestamp < finishTime) {
                i=(int) (255 * (timestamp - startTime) / (finishTime - startTime));
            }
        }
        Log.d("render21","index="+index+" alpha="+i+" timestamp="+timestamp);
        return i;
    }

    private final void drawLine(Canvas canvas, long timestamp, LyricLine line, float centerY, int index) {
        if(line!=null) {
            // Plain lines are drawn fully opaque at the default alignment.
            if (line.wordList == null || line.wordList.isEmpty()) {
                getTextPaint().setAlpha(255);
                getTextPaint().setTextAlign(defaultAlign);
                String lrc = line.lrc;
                // The last argument is true only for the line the lyric source points at.
                drawStrokedText(canvas,lrc,getScaledHeight(canvas,getX()),LyricTextKt.centerBaseline(centerY,getTextPaint()),getTextPaint(),line.equals(getLyricSource().getSecond()));
            }else {
                Float length = textLengths.get(index);
                float offset = length == null ? 0f : length;
                if (offset == 0f) {
                    for (LyricWord word : line.wordList) {
                        offset += getTextPaint().measureText(word.word);
                    }
                    textLengths.put(index, offset);
                }
                // Null or center alignment centers the words on the anchor, starting left of it
                // with LEFT alignment. When isGrayEnabled, it starts right of it with RIGHT
                // alignment and moves leftwards for each word.
                if (getText().getAlignType() == null || "center".equals(getText().getAlignType())) {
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
                int i = 0;
                for (LyricWord word : line.wordList) {
                    int n = i;
                    i += 1;
                    Log.e("render21","word ="+word.word);
                    // wordAlpha gets the time relative to the line's begin time, not the absolute
                    // timestamp.
                    getTextPaint().setAlpha(wordAlpha(n,(timestamp-line.beginTime),line));
                    String lyric = word.word;
                    drawStrokedText(canvas,lyric,offset,LyricTextKt.centerBaseline(centerY,getTextPaint()),getTextPaint(),false);
                    if (UrlConfig.isGrayEnabled()) {
                        offset -= getTextPaint().measureText(word.word);
                    } else {
                        offset += getTextPaint().measureText(word.word);
                    }
                }
            }
        }

    }

    @Override
    public void drawContent(Canvas canvas, long timestamp) {
        super.drawContent(canvas,timestamp);
        Pair<Integer, LyricLine> current = getLyricSource();
        // The source line's index is the width cache key.
        if(current!=null)
            drawLine(canvas, timestamp, current.getSecond(), getScaledWidth(canvas,getY()), current.getFirst());
    }

    @Override
    public void updateFrameParams(long lyricEventTime, TextRenderer2.FrameParams frameParams) {
        setLyricSource(LyricTextKt.findLyricAt(getLyricSource(), lines, lyricEventTime));
        if(getLyricSource()==null){
            frameParams.reset();
        }else {
            // startTime gets the line's duration and endTime gets its begin time, the same layout
            // the paired renderers use.
            frameParams.setFrameIndex(getLyricSource().getFirst());
            frameParams.setStartTime(getLyricSource().getSecond().computeDuration());
            frameParams.setEndTime(getLyricSource().getSecond().beginTime);
        }
    }

}
