package app.topic.model;

import android.text.TextUtils;

import app.util.StringHelper;

import qp.e_2;

import com.google.gson.annotations.SerializedName;

public class TopicModel {


    @SerializedName("id")
    @e_2(name = "id")
    private int topicId;
    @SerializedName("topic")
    @e_2(name = "topic")
    private String topic;
    @SerializedName("topicDesc")
    @e_2(name = "topicDesc")
    private String topicDesc;
    @SerializedName("img")
    @e_2(name = "img")
    private String img;
    @SerializedName("bgImg")
    @e_2(name = "bgImg")
    private String bgImg;
    @SerializedName("listenNum")
    @e_2(name = "listenNum")
    private String listenNum;
    @SerializedName("songNum")
    @e_2(name = "songNum")
    private String songNum;

    @SerializedName("moments")
    @e_2(name = "moments")
    private String moments;

    @SerializedName("createTime")
    @e_2(name = "createTime")
    private String createTime;

    public int getTopicId() {
        return topicId;
    }

    public String getImg() {
        return img;
    }

    public String getListenNum() {
        // Null or empty is returned as is; any other value must parse as an int, or parseInt
        // throws NumberFormatException.
        if(!TextUtils.isEmpty(listenNum))
            return StringHelper.formatCountShortK(Integer.parseInt(listenNum));
        else
            return listenNum;
    }

    public String getSongNum() {
        // Same rule as getListenNum: blank passes through, non-numeric or out-of-int-range text
        // throws.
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
