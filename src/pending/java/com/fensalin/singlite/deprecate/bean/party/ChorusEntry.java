package com.fensalin.singlite.deprecate.bean.party;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.fensalin.singlite.App;
import com.fensalin.singlite.deprecate.bean.user.UserModel;

import app.build.BuildFlavor;
import json.FieldKey;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Identity is the entry id alone. equals and hashCode ignore every other field.
 */
public class ChorusEntry implements Serializable {
    @FieldKey(name="userInfo")
    @SerializedName("userInfo")
    public UserModel userInfo;
    @FieldKey(name="uid")
    @SerializedName("uid")
    private int userId;
    @FieldKey(name="id")
    @SerializedName("id")
    private int entryId;
    @FieldKey(name="song")
    @SerializedName("song")
    private int songId;
    @FieldKey(name="time")
    @SerializedName("time")
    private int time;
    @FieldKey(name="propers")
    @SerializedName("propers")
    private ChorusProperties propers = new ChorusProperties();


    // Invisible direction marks and wide spaces are stripped before parsing.
    public static ChorusEntry parse(String str) {
        // A null str throws NullPointerException from replaceAll. The stripping runs over the
        // whole JSON text, so these characters are also removed from string values.
        Gson gson = new Gson();
        return gson.fromJson(str.replaceAll("\\u200E", "").replaceAll("\\u202E", "").replaceAll("\\u3000", "").replaceAll("\\u2003", ""), ChorusEntry.class);
    }

    public static ArrayList<ChorusEntry> parseList(String str) {
        // Strips the same characters as parse. The raw cast relies on Gson building an ArrayList
        // for a List target.
        Gson gson = new Gson();
        return (ArrayList) gson.fromJson(str.replaceAll("\\u200E", "").replaceAll("\\u202E", "").replaceAll("\\u3000", "").replaceAll("\\u2003", ""), new TypeToken<List<ChorusEntry>>() {
        }.getType());
    }

    public int getEntryId() {
        return this.entryId;
    }

    /**
     * Returns a lyric URL, not a name. On a known flavor, the secret URL wins if it is non-empty,
     * or the clip secret URL when a clip is set. Otherwise, when a clip is set, the clip URL is
     * returned even if it is null or empty, with no fallback to lyricUrl.
     */
    public String getDisplayName() {
        String lyricUrl = "";
        if (BuildFlavor.isKnownFlavor()) {
            lyricUrl = getProperties().getSecretLyricUrl();
            if (hasClipRange()) {
                lyricUrl = getProperties().getClipSecretLyricUrl();
            }
            if (!TextUtils.isEmpty(lyricUrl)) {
                return lyricUrl;
            }
        }
        lyricUrl = getProperties().getLyricUrl();
        return hasClipRange() ? getProperties().getClipLyricUrl() : lyricUrl;
    }

    /**
     * Never returns null. The empty instance made for a null propers is not stored, so each call
     * gets a fresh one and changes to it are lost.
     */
    public ChorusProperties getProperties() {
        ChorusProperties propers = this.propers;
        return propers == null ? new ChorusProperties() : propers;
    }

    /**
     * Throws NumberFormatException unless both clip start and duration hold numbers. hasClipRange
     * checks only the start.
     */
    public long getClipEnd() {
        return getProperties().getClipEnd();
    }

    public long getClipStart() {
        return getProperties().getClipStart();
    }

    @Override
    public boolean equals(Object obj) {
        // obj is cast without a type check, so it must be a ChorusEntry. Two entries are equal
        // when their entry ids match.
        if (obj == null) {
            return false;
        }
        return getEntryId() == ((ChorusEntry) obj).getEntryId();
    }

    public int getSongId() {
        return this.songId;
    }

    @Override
    public int hashCode() {
        // Depends only on the entry id, which keeps it consistent with equals. Example: id 5 gives
        // 25 - 5 = 20. Large ids wrap around in int arithmetic.
        return (getEntryId() * getEntryId()) - getEntryId();
    }

    public String getSongName() {
        return getProperties().getSongName();
    }

    public int getTimeLong() {
        return getProperties().getTimeLong();
    }

    public int getUid() {
        return this.userId;
    }

    /**
     * Compares this entry's uid with the user id held by App.
     */
    public boolean isSelf() {
        return getUid() == App.getInstance().getUserId();
    }

    public boolean hasClipRange() {
        return getProperties().hasClip();
    }

    public static class ChorusProperties implements Serializable {
        @FieldKey(name="partner_v1")
        @SerializedName("partner_v1")
        private int partner;
        @FieldKey(name="songName")
        @SerializedName("songName")
        private String songName;
        @FieldKey(name="singer")
        @SerializedName("singer")
        private String singer;
        @FieldKey(name="timeLong")
        @SerializedName("timeLong")
        private int timeLong;
        @FieldKey(name="lyricUrl")
        @SerializedName("lyricUrl")
        private String lyricUrl;
        @FieldKey(name="lyricUrl_secret")
        @SerializedName("lyricUrl_secret")
        private String secretLyricUrl;
        @FieldKey(name="lyricUrl_clip")
        @SerializedName("lyricUrl_clip")
        private String clipLyricUrl;
        @FieldKey(name="lyricUrl_secret_clip")
        @SerializedName("lyricUrl_secret_clip")
        private String clipSecretLyricUrl;
        @FieldKey(name="clipStartTimeMs")
        @SerializedName("clipStartTimeMs")
        private String clipStartTimeMs;
        @FieldKey(name="clipDurationMs")
        @SerializedName("clipDurationMs")
        private String clipDurationMs;
        @FieldKey(name="youtube_id")
        @SerializedName("youtube_id")
        private String youtubeId;
        @FieldKey(name="friendshiptype")
        @SerializedName("friendshiptype")
        private int friendshipType;
        @FieldKey(name="wait_confirm_cd")
        @SerializedName("wait_confirm_cd")
        private int waitConfirmCd;
        @FieldKey(name="tuning_status")
        @SerializedName("tuning_status")
        private String tuningStatus;
        @FieldKey(name="enable_self_chorus")
        @SerializedName("enable_self_chorus")
        private String enableSelfChorus;
        @FieldKey(name="music_url")
        @SerializedName("music_url")
        private String musicUrl;
        @FieldKey(name="music_artist")
        @SerializedName("music_artist")
        private String musicArtist;
        @FieldKey(name="music_orig")
        @SerializedName("music_orig")
        private String musicOrig;
        @FieldKey(name="music_type")
        @SerializedName("music_type")
        private int musicType;
        @FieldKey(name="chorus_apply_mode_v1")
        @SerializedName("chorus_apply_mode_v1")
        private String chorusApplyMode;
        @FieldKey(name="chorus_reqnum_v1")
        @SerializedName("chorus_reqnum_v1")
        private String chorusRequestNum;
        @FieldKey(name="chorus_lyric_id")
        @SerializedName("chorus_lyric_id")
        private String chorusLyricId;
        @FieldKey(name="chorus_lyric_url_v1")
        @SerializedName("chorus_lyric_url_v1")
        private String chorusLyricUrl;
        @FieldKey(name="chorus_key_v1")
        @SerializedName("chorus_key_v1")
        private String chorusKey;
        @FieldKey(name="chorus_key_uid_v1")
        @SerializedName("chorus_key_uid_v1")
        private String chorusKeyUid;
        @FieldKey(name="chorus_key_channel_v1")
        @SerializedName("chorus_key_channel_v1")
        private String chorusKeyChannel;
        @FieldKey(name="chorus_applied_v1")
        @SerializedName("chorus_applied_v1")
        private int chorusApplied;
        @FieldKey(name="chorus_partner_charm_v1")
        @SerializedName("chorus_partner_charm_v1")
        private int partnerCharm;
        @FieldKey(name="partner_nick_v1")
        @SerializedName("partner_nick_v1")
        private String partnerNick;
        @FieldKey(name="partner_avatar_v1")
        @SerializedName("partner_avatar_v1")
        private String partnerAvatar;
        @FieldKey(name="partner_st_v1")
        @SerializedName("partner_st_v1")
        private int partnerStatus;
        @FieldKey(name="score_st")
        @SerializedName("score_st")
        private String scoreStatus;
        @FieldKey(name="music_cover")
        @SerializedName("music_cover")
        private String musicCover;
        @FieldKey(name="charm")
        @SerializedName("charm")
        public int charm;
        @FieldKey(name="start")
        @SerializedName("start")
        private int start;
        @FieldKey(name="video")
        @SerializedName("video")
        private int video;
        @FieldKey(name="chorus_v1")
        @SerializedName("chorus_v1")
        private int chorus;
        @FieldKey(name="scoreFile")
        @SerializedName("scoreFile")
        private String scoreFile;
        @FieldKey(name="videoUrl")
        @SerializedName("videoUrl")
        private String videoUrl;
        @FieldKey(name="videoLiveUrl")
        @SerializedName("videoLiveUrl")
        private String videoLiveUrl;
        @FieldKey(name="rtmpPush")
        @SerializedName("rtmpPush")
        private String rtmpPush;
        @FieldKey(name="rtmpPull")
        @SerializedName("rtmpPull")
        private String rtmpPull;
        @FieldKey(name="finish")
        @SerializedName("finish")
        private String finish;
        @FieldKey(name="ticket")
        @SerializedName("ticket")
        private String ticket;
        @FieldKey(name="rid")
        @SerializedName("rid")
        private String roomId;
        @FieldKey(name="delete")
        @SerializedName("delete")
        private String deleted;


        private String getLyricUrl() {
            return this.lyricUrl;
        }


        private String getSecretLyricUrl() {
            return this.secretLyricUrl;
        }

        public String getChorusKey() {
            return this.chorusKey;
        }

        public int getChorus() {
            return this.chorus;
        }

        /**
         * Long.parseLong throws NumberFormatException on a null, empty or non-numeric
         * clipDurationMs.
         */
        public long getClipDuration() {
            return Long.parseLong(this.clipDurationMs);
        }

        /**
         * Example: start "1500" and duration "30000" give an end of 31500 ms.
         */
        public long getClipEnd() {
            return getClipStart() + getClipDuration();
        }

        public long getClipStart() {
            return Long.parseLong(this.clipStartTimeMs);
        }

        public String getClipLyricUrl() {
            return this.clipLyricUrl;
        }

        public String getClipSecretLyricUrl() {
            return this.clipSecretLyricUrl;
        }

        /**
         * TextUtils.isEmpty treats null as empty, so a missing musicArtist falls back to singer.
         */
        public String getArtistName() {
            return TextUtils.isEmpty(this.musicArtist) ? this.singer : this.musicArtist;
        }

        public int getPartner() {
            return this.partner;
        }

        public String getSongName() {
            return this.songName;
        }

        public int getTimeLong() {
            return this.timeLong;
        }

        /**
         * Only the start string is checked. clipDurationMs may still be missing, and the start is
         * not checked for being numeric.
         */
        public boolean hasClip() {
            return !TextUtils.isEmpty(this.clipStartTimeMs);
        }
    }
}
