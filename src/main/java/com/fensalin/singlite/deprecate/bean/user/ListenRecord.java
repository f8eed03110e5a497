/*
 * Builds one listen entry from a JSON object: user and song ids, song name, listen time and a
 * nested UserInfo2 parsed from "userinfo". Only the listen time and user info have getters.
 */
package com.fensalin.singlite.deprecate.bean.user;

import org.json.JSONException;
import org.json.JSONObject;

public class ListenRecord {
    private String userId;
    private String songId;
    private String songName;
    private UserInfo2 userInfo;
    private String listenTime;

    public String getListenTime() {
        return listenTime;
    }

    public UserInfo2 getUserInfo() {
        return userInfo;
    }

    /**
     * Each key is read only when present, so an absent key leaves its field null. A "userinfo"
     * value that is not a JSON object makes getJSONObject throw, and that JSONException reaches
     * the caller.
     */
    public static ListenRecord fromJson(JSONObject json) throws JSONException {
        ListenRecord record = new ListenRecord();
        if (json.has("uid")) {
            record.userId = json.getString("uid");
        }
        if (json.has("listen_time")) {
            record.listenTime = json.getString("listen_time");
        }
        if (json.has("songid")) {
            record.songId = json.getString("songid");
        }
        if (json.has("songname")) {
            record.songName = json.getString("songname");
        }
        if (json.has("userinfo")) {
            JSONObject userInfoObj = json.getJSONObject("userinfo");
            if (userInfoObj != null) {
                record.userInfo = UserInfo2.parseJson(userInfoObj);
            }
        }
        return record;
    }
}
