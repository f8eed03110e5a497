/*
 * Gson-mapped user entry: the uid plus a nested detail object holding host coin, host charm and
 * two gv values as raw strings under their JSON keys.
 */
package com.fensalin.singlite.deprecate.bean.user;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

public class UserRecord implements Serializable {
    @SerializedName("uid")
    public int userId;

    @SerializedName("propers")
    public UserRecordDetail properties = new UserRecordDetail();

    public static class UserRecordDetail implements Serializable {
        @SerializedName("host_coin")
        public String hostCoin;
        @SerializedName("host_charm")
        public String hostCharm;
        @SerializedName("gv_video")
        public String gvVideo;
        @SerializedName("gv_mute")
        public String gvMute;
    }
}
