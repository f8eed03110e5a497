package com.fensalin.singlite.deprecate.bean.party;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.fensalin.singlite.App;
import com.fensalin.singlite.deprecate.bean.user.UserModel;

import app.build.BuildFlavor;
import json.FieldKey;
import ta.c_2;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Identity is the entry id alone. equals and hashCode ignore every other field.
 */
public class ChorusEntry implements Serializable {
    @FieldKey(name="userInfo")
    @c_2("userInfo")
    public UserModel userInfo;
    @FieldKey(name="uid")
    @c_2("uid")
    private int userId;
    @FieldKey(name="id")
    @c_2("id")
    private int entryId;
    @FieldKey(name="song")
    @c_2("song")
    private int songId;
    @FieldKey(name="time")
    @c_2("time")
    private int time;
    @FieldKey(name="propers")
    @c_2("propers")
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
        @c_2("partner_v1")
        private int partner;
        @FieldKey(name="songName")
        @c_2("songName")
        private String songName;
        @FieldKey(name="singer")
        @c_2("singer")
        private String singer;
        @FieldKey(name="timeLong")
        @c_2("timeLong")
        private int timeLong;
        @FieldKey(name="lyricUrl")
        @c_2("lyricUrl")
        private String lyricUrl;
        @FieldKey(name="lyricUrl_secret")
        @c_2("lyricUrl_secret")
        private String secretLyricUrl;
        @FieldKey(name="lyricUrl_clip")
        @c_2("lyricUrl_clip")
        private String clipLyricUrl;
        @FieldKey(name="lyricUrl_secret_clip")
        @c_2("lyricUrl_secret_clip")
        private String clipSecretLyricUrl;
        @FieldKey(name="clipStartTimeMs")
        @c_2("clipStartTimeMs")
        private String clipStartTimeMs;
        @FieldKey(name="clipDurationMs")
        @c_2("clipDurationMs")
        private String clipDurationMs;
        @FieldKey(name="youtube_id")
        @c_2("youtube_id")
        private String youtubeId;
        @FieldKey(name="friendshiptype")
        @c_2("friendshiptype")
        private int friendshipType;
        @FieldKey(name="wait_confirm_cd")
        @c_2("wait_confirm_cd")
        private int waitConfirmCd;
        @FieldKey(name="tuning_status")
        @c_2("tuning_status")
        private String tuningStatus;
        @FieldKey(name="enable_self_chorus")
        @c_2("enable_self_chorus")
        private String enableSelfChorus;
        @FieldKey(name="music_url")
        @c_2("music_url")
        private String musicUrl;
        @FieldKey(name="music_artist")
        @c_2("music_artist")
        private String musicArtist;
        @FieldKey(name="music_orig")
        @c_2("music_orig")
        private String musicOrig;
        @FieldKey(name="music_type")
        @c_2("music_type")
        private int musicType;
        @FieldKey(name="chorus_apply_mode_v1")
        @c_2("chorus_apply_mode_v1")
        private String chorusApplyMode;
        @FieldKey(name="chorus_reqnum_v1")
        @c_2("chorus_reqnum_v1")
        private String chorusRequestNum;
        @FieldKey(name="chorus_lyric_id")
        @c_2("chorus_lyric_id")
        private String chorusLyricId;
        @FieldKey(name="chorus_lyric_url_v1")
        @c_2("chorus_lyric_url_v1")
        private String chorusLyricUrl;
        @FieldKey(name="chorus_key_v1")
        @c_2("chorus_key_v1")
        private String chorusKey;
        @FieldKey(name="chorus_key_uid_v1")
        @c_2("chorus_key_uid_v1")
        private String chorusKeyUid;
        @FieldKey(name="chorus_key_channel_v1")
        @c_2("chorus_key_channel_v1")
        private String chorusKeyChannel;
        @FieldKey(name="chorus_applied_v1")
        @c_2("chorus_applied_v1")
        private int chorusApplied;
        @FieldKey(name="chorus_partner_charm_v1")
        @c_2("chorus_partner_charm_v1")
        private int partnerCharm;
        @FieldKey(name="partner_nick_v1")
        @c_2("partner_nick_v1")
        private String partnerNick;
        @FieldKey(name="partner_avatar_v1")
        @c_2("partner_avatar_v1")
        private String partnerAvatar;
        @FieldKey(name="partner_st_v1")
        @c_2("partner_st_v1")
        private int partnerStatus;
        @FieldKey(name="score_st")
        @c_2("score_st")
        private String scoreStatus;
        @FieldKey(name="music_cover")
        @c_2("music_cover")
        private String musicCover;
        @FieldKey(name="charm")
        @c_2("charm")
        public int charm;
        @FieldKey(name="start")
        @c_2("start")
        private int start;
        @FieldKey(name="video")
        @c_2("video")
        private int video;
        @FieldKey(name="chorus_v1")
        @c_2("chorus_v1")
        private int chorus;
        @FieldKey(name="scoreFile")
        @c_2("scoreFile")
        private String scoreFile;
        @FieldKey(name="videoUrl")
        @c_2("videoUrl")
        private String videoUrl;
        @FieldKey(name="videoLiveUrl")
        @c_2("videoLiveUrl")
        private String videoLiveUrl;
        @FieldKey(name="rtmpPush")
        @c_2("rtmpPush")
        private String rtmpPush;
        @FieldKey(name="rtmpPull")
        @c_2("rtmpPull")
        private String rtmpPull;
        @FieldKey(name="finish")
        @c_2("finish")
        private String finish;
        @FieldKey(name="ticket")
        @c_2("ticket")
        private String ticket;
        @FieldKey(name="rid")
        @c_2("rid")
        private String roomId;
        @FieldKey(name="delete")
        @c_2("delete")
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
