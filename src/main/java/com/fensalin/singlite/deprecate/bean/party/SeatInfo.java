/*
 * Seat record deserialized from JSON with Gson or Moshi: the occupant's uid, the enable and mute
 * flags, and a nested SeatProperties whose display values arrive as strings and are parsed to ints
 * by their getters. It has no setters, and SeatUser.fill copies its values into a SeatUser.
 */
package com.fensalin.singlite.deprecate.bean.party;

import android.text.TextUtils;

import java.io.Serializable;

import app.util.StringHelper;

public class SeatInfo implements Serializable {
    @com.google.gson.annotations.SerializedName(value = "uid")
    @com.squareup.moshi.Json(name = "uid")
    private int uid;

    @com.google.gson.annotations.SerializedName(value = "enable")
    @com.squareup.moshi.Json(name = "enable")
    private boolean enable;

    @com.google.gson.annotations.SerializedName(value = "mute")
    @com.squareup.moshi.Json(name = "mute")
    private boolean mute;

    @com.google.gson.annotations.SerializedName(value = "propers")
    @com.squareup.moshi.Json(name = "propers")
    private SeatProperties propers;

    /**
     * Returns propers as is, so it is null when the key was absent; SeatUser.fill checks for that
     * before each read.
     */
    public SeatProperties getProperties() {
        return propers;
    }

    public int getUid() {
        return uid;
    }

    public boolean isEnable() {
        return enable;
    }

    public boolean isMute() {
        return mute;
    }

    public static class SeatProperties implements Serializable {
        @com.google.gson.annotations.SerializedName(value = "avatar")
        @com.squareup.moshi.Json(name = "avatar")
        private String avatar;

        @com.google.gson.annotations.SerializedName(value = "nick")
        @com.squareup.moshi.Json(name = "nick")
        private String nick;

        @com.google.gson.annotations.SerializedName(value = "seatResUrl")
        @com.squareup.moshi.Json(name = "seatResUrl")
        private String seatResUrl;

        @com.google.gson.annotations.SerializedName(value = "sex")
        @com.squareup.moshi.Json(name = "sex")
        private String sex;

        @com.google.gson.annotations.SerializedName(value = "rmic_charm")
        @com.squareup.moshi.Json(name = "rmic_charm")
        private String rmicCharm;

        @com.google.gson.annotations.SerializedName(value = "rmic_all_charm")
        @com.squareup.moshi.Json(name = "rmic_all_charm")
        private String rmicAllCharm;

        /**
         * fakeNick, fakeAvatar and ticket are public and have no getters; SeatUser.fill reads them
         * directly and copies them onto the cached UserModel.
         */
        @com.squareup.moshi.Json(name = "fake_nick")
        @com.google.gson.annotations.SerializedName(value = "fake_nick")
        public String fakeNick;

        @com.squareup.moshi.Json(name = "fake_avatar")
        @com.google.gson.annotations.SerializedName(value = "fake_avatar")
        public String fakeAvatar;

        @com.google.gson.annotations.SerializedName(value = "ticket")
        @com.squareup.moshi.Json(name = "ticket")
        public String ticket;

        public String getAvatar() {
            return avatar;
        }

        public String getNick() {
            return nick;
        }

        /**
         * Both charm getters parse the stored text on each call through StringHelper.parseIntSafe.
         */
        public int getRmicAllCharm() {
            return StringHelper.parseIntSafe(rmicAllCharm);
        }

        public int getRmicCharm() {
            return StringHelper.parseIntSafe(rmicCharm);
        }

        public String getSeatResUrl() {
            return seatResUrl;
        }

        // -1 when no sex is given
        public int getSex() {
            // TextUtils.isEmpty treats null and "" alike, so both give -1; any other text goes to
            // parseIntSafe.
            if (TextUtils.isEmpty(sex)) return -1;
            return StringHelper.parseIntSafe(sex);
        }
    }
}
