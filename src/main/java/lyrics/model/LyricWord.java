/*
 * Serializable timing and text of one lyric word, with the same JSON names for Gson and Moshi.
 */
package lyrics.model;

import java.io.Serializable;

import com.squareup.moshi.Json;

import com.google.gson.annotations.SerializedName;

public class LyricWord implements Serializable {
    private static final long serialVersionUID = 2222786057012622462L;
    @SerializedName("endTime")
    @Json(name = "endTime")
    public long endTime;
    @SerializedName("lineTime")
    @Json(name = "lineTime")
    public long lineTime;
    @SerializedName("startTime")
    @Json(name = "startTime")
    public long startTime;
    @SerializedName("txtLength")
    @Json(name = "txtLength")
    public float txtLength;
    @SerializedName("word")
    @Json(name = "word")
    public String word;

    /**
     * Leaves startTime, endTime and txtLength at 0.
     */
    public LyricWord(String word, long lineTime) {
        this.lineTime = lineTime;
        this.word = word;
    }

    public LyricWord(String word, long startTime, long endTime, long lineTime) {
        this.startTime = startTime;
        this.endTime = endTime;
        this.lineTime = lineTime;
        this.word = word;
    }
}
