/*
 * Serializable model of one lyric line that uses the same JSON names for Gson and Moshi and holds
 * the line's timing, text, display flags and words. normalizeWords rewrites word timings from the
 * words' start times, and computeDuration adds up the words' lineTime values.
 */
package lyrics.model;

import java.io.Serializable;
import java.util.ArrayList;

import com.squareup.moshi.Json;

import com.google.gson.annotations.SerializedName;

public class LyricLine implements Serializable {
    private static final long serialVersionUID = -8637287083329214184L;
    @SerializedName("Singer")
    @Json(name = "Singer")
    public String singer;
    @SerializedName("Song")
    @Json(name = "Song")
    public String song;
    @SerializedName("begintime")
    @Json(name = "begintime")
    public long beginTime;
    @SerializedName("endtime")
    @Json(name = "endtime")
    public long endTime;
    @SerializedName("lrc")
    @Json(name = "lrc")
    public String lrc;
    @SerializedName("lrcLength")
    @Json(name = "lrcLength")
    public float lrcLength;
    @SerializedName("tempBeginTime")
    @Json(name = "tempBeginTime")
    public long tempBeginTime;
    @SerializedName("timeLineFromParse")
    @Json(name = "timeLineFromParse")
    public long timeLineFromParse;
    @SerializedName("timeline")
    @Json(name = "timeline")
    public long timeline;
    @SerializedName("totalScoreMs")
    @Json(name = "totalScoreMs")
    public long totalScoreMs;
    @SerializedName("wordList")
    @Json(name = "wordList")
    public ArrayList<LyricWord> wordList;
    @SerializedName("mIsAllLine")
    @Json(name = "mIsAllLine")
    public boolean isAllLine = false;
    @SerializedName("isPointWord")
    @Json(name = "isPointWord")
    public boolean isPointWord = false;
    @SerializedName("mIsPart")
    @Json(name = "mIsPart")
    public boolean isPart = false;
    @SerializedName("mIsSelected")
    @Json(name = "mIsSelected")
    public boolean isSelected;
    @SerializedName("mIsSplit")
    @Json(name = "mIsSplit")
    public boolean isSplit = false;
    @SerializedName("pointNum")
    @Json(name = "pointNum")
    public int pointNum = 3;
    @SerializedName("mPartNumber")
    @Json(name = "mPartNumber")
    public int partNumber = 0;
    @SerializedName("mType")
    @Json(name = "mType")
    public int type;

    /**
     * Rebuilds wordList so each word ends where the next one starts, and the last word ends at its
     * own start plus its lineTime: starts 0 and 400 with lineTimes 300 and 200 give spans 0–400
     * and 400–600. Original endTime and txtLength values are not carried over, and a null or empty
     * list becomes an empty list, not null.
     */
    public ArrayList<LyricWord> normalizeWords() {
        ArrayList<LyricWord> newWords = new ArrayList<>();
        if (this.wordList != null && this.wordList.size() > 0) {
            int size = this.wordList.size();
            for (int i = 0; i < size - 1; i++) {
                newWords.add(new LyricWord(this.wordList.get(i).word, this.wordList.get(i).startTime, this.wordList.get(i + 1).startTime, this.wordList.get(i).lineTime));
            }
            newWords.add(new LyricWord(this.wordList.get(size - 1).word, this.wordList.get(size - 1).startTime, this.wordList.get(size - 1).startTime + this.wordList.get(size - 1).lineTime, this.wordList.get(size - 1).lineTime));
        }
        this.wordList = newWords;
        return newWords;
    }

    public long computeDuration() {
        long d = 0;
        if (this.wordList != null && this.wordList.size() > 0) {
            int s = this.wordList.size();
            for (int i = 0; i < s; i++) {
                d += this.wordList.get(i).lineTime;
            }
        }
        // Returns the sum of the words' lineTime, e.g. 300 + 200 = 500; when the sum is 0, because
        // there are no words or all are 0, it returns timeLineFromParse instead.
        return d == 0 ? this.timeLineFromParse : d;
    }
}
