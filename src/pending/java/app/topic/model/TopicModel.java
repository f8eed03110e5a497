package app.topic.model;

import android.text.TextUtils;

import app.util.StringHelper;

import qp.e_2;

import ta.c_2;

public class TopicModel {


    @c_2("id")
    @e_2(name = "id")
    private int topicId;
    @c_2("topic")
    @e_2(name = "topic")
    private String topic;
    @c_2("topicDesc")
    @e_2(name = "topicDesc")
    private String topicDesc;
    @c_2("img")
    @e_2(name = "img")
    private String img;
    @c_2("bgImg")
    @e_2(name = "bgImg")
    private String bgImg;
    @c_2("listenNum")
    @e_2(name = "listenNum")
    private String listenNum;
    @c_2("songNum")
    @e_2(name = "songNum")
    private String songNum;

    @c_2("moments")
    @e_2(name = "moments")
    private String moments;

    @c_2("createTime")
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
