/*
 * JSON model for a topic, mapped for Gson and Moshi. Getters return most fields as stored, but the
 * listen and song counts are parsed and reformatted on every call. toString omits topicId and
 * moments.
 */
package app.topic.model;

import android.text.TextUtils;

import app.util.StringHelper;

import com.squareup.moshi.Json;

import com.google.gson.annotations.SerializedName;

public class TopicModel {


    @SerializedName("id")
    @Json(name = "id")
    private int topicId;
    @SerializedName("topic")
    @Json(name = "topic")
    private String topic;
    @SerializedName("topicDesc")
    @Json(name = "topicDesc")
    private String topicDesc;
    @SerializedName("img")
    @Json(name = "img")
    private String img;
    @SerializedName("bgImg")
    @Json(name = "bgImg")
    private String bgImg;
    @SerializedName("listenNum")
    @Json(name = "listenNum")
    private String listenNum;
    @SerializedName("songNum")
    @Json(name = "songNum")
    private String songNum;

    @SerializedName("moments")
    @Json(name = "moments")
    private String moments;

    @SerializedName("createTime")
    @Json(name = "createTime")
    private String createTime;

    public int getTopicId() {
        return topicId;
    }

    public String getImg() {
        return img;
    }

    /**
     * An empty or null value is returned unchanged. Any other value goes through Integer.parseInt,
     * which throws NumberFormatException for non-numeric text, before
     * StringHelper.formatCountShortK shortens it.
     */
    public String getListenNum() {
        if(!TextUtils.isEmpty(listenNum))
            return StringHelper.formatCountShortK(Integer.parseInt(listenNum));
        else
            return listenNum;
    }

    /**
     * Same rule as getListenNum, applied to songNum: empty or null is passed through, and other
     * text must parse as an int.
     */
    public String getSongNum() {
        if(!TextUtils.isEmpty(songNum))
            return StringHelper.formatCountShortK(Integer.parseInt(songNum));
        else
            return songNum;
    }

    public String getTopic() {
        return topic;
    }

    @Override
    public String toString() {
        return "TopicModel{" +
                "topic='" + topic + '\'' +
                ", topicDesc='" + topicDesc + '\'' +
                ", img='" + img + '\'' +
                ", bgImg='" + bgImg + '\'' +
                ", listenNum='" + listenNum + '\'' +
                ", songNum='" + songNum + '\'' +
                ", createTime='" + createTime + '\'' +
                '}';
    }
}
