package com.fensalin.singlite.deprecate.bean.user;

import java.io.Serializable;

import ta.c_2;

/**
 * Serializable user record holding a uid and a detail block whose values are all strings.
 */
public class UserRecord implements Serializable {
    @c_2("uid")
    public int userId;

    /**
     * Starts non-null, but the field is public and can be replaced.
     */
    @c_2("propers")
    public UserRecordDetail properties = new UserRecordDetail();

    public static class UserRecordDetail implements Serializable {
        @c_2("host_coin")
        public String hostCoin;
        @c_2("host_charm")
        public String hostCharm;
        @c_2("gv_video")
        public String gvVideo;
        @c_2("gv_mute")
        public String gvMute;
    }
}
