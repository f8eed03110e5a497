/*
 * Models one chorus entry parsed from JSON with Gson: ids, a time value and a nested
 * ChorusProperties block with song, lyric, clip and partner data. Most getters on the entry
 * delegate to getProperties(), which returns an empty block when the field is null, so callers
 * never get a null properties object. getDisplayName picks a lyric URL based on the build flavor
 * and on whether a clip range is present. Clip bounds stay as millisecond strings until a getter
 * parses them. Equality and hashing use the entry id alone.
 */
package com.fensalin.singlite.deprecate.bean.party;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.fensalin.singlite.App;
import com.fensalin.singlite.deprecate.bean.user.UserModel;

import app.build.BuildFlavor;
import com.squareup.moshi.Json;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ChorusEntry implements Serializable {
    @Json(name="userInfo")
    @SerializedName("userInfo")
    public UserModel userInfo;
    @Json(name="uid")
    @SerializedName("uid")
    private int userId;
    @Json(name="id")
    @SerializedName("id")
    private int entryId;
    @Json(name="song")
    @SerializedName("song")
    private int songId;
    @Json(name="time")
    @SerializedName("time")
    private int time;
    /**
     * Starts as an empty block, but a JSON null for propers makes Gson write null here, so every
     * read goes through getProperties().
     */
    @Json(name="propers")
    @SerializedName("propers")
    private ChorusProperties propers = new ChorusProperties();


    // Invisible direction marks and wide spaces are stripped before parsing.
    public static ChorusEntry parse(String str) {
        // A new Gson instance is made per call. The stripping runs over the whole JSON text, so
        // these characters also disappear from string values such as names. A null str throws
        // NullPointerException, and an empty one makes Gson return null.
        Gson gson = new Gson();
        return gson.fromJson(str.replaceAll("\\u200E", "").replaceAll("\\u202E", "").replaceAll("\\u3000", "").replaceAll("\\u2003", ""), ChorusEntry.class);
    }

    public static ArrayList<ChorusEntry> parseList(String str) {
        Gson gson = new Gson();
        // The TypeToken carries the element type, so Gson builds ChorusEntry objects rather than
        // maps. The unchecked cast works because Gson's default List instance is an ArrayList.
        return (ArrayList) gson.fromJson(str.replaceAll("\\u200E", "").replaceAll("\\u202E", "").replaceAll("\\u3000", "").replaceAll("\\u2003", ""), new TypeToken<List<ChorusEntry>>() {
        }.getType());
    }

    public int getEntryId() {
        return this.entryId;
    }

    /**
     * Returns a lyric URL. For a known flavor the secret URL is tried first and is replaced by the
     * clip secret URL when a clip range exists. If that pick is empty, the plain lyric URL is
     * returned, or the clip lyric URL when clipped. Example: known flavor, clip start set, clip
     * secret URL empty and secret URL set gives the clip lyric URL, because the secret URL was
     * already overwritten.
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

    public ChorusProperties getProperties() {
        // Reads the field once into a local. When it is null, each call makes a fresh empty block
        // that is not stored back, so edits to it are lost.
        ChorusProperties propers = this.propers;
        return propers == null ? new ChorusProperties() : propers;
    }

    /**
     * Throws NumberFormatException when either clip string is missing or not numeric.
     * hasClipRange() only tests the start string.
     */
    public long getClipEnd() {
        return getProperties().getClipEnd();
    }

    public long getClipStart() {
        return getProperties().getClipStart();
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        // Compares entry ids only, so two entries with the same id but different songs or users
        // are equal.
        return getEntryId() == ((ChorusEntry) obj).getEntryId();
    }

    public int getSongId() {
        return this.songId;
    }

    @Override
    public int hashCode() {
        // Uses the entry id alone to match equals: id 5 gives 25 - 5 = 20. Large ids overflow int
        // and wrap, which still gives equal hashes for equal ids.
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

    public boolean isSelf() {
        // Compares against the user id held by the App singleton at call time, so the result can
        // change when that id changes.
        return getUid() == App.getInstance().getUserId();
    }

    public boolean hasClipRange() {
        return getProperties().hasClip();
    }

    /**
     * The clip start and duration are kept as strings of milliseconds. Many fields have no getter
     * in this class.
     */
    public static class ChorusProperties implements Serializable {
        @Json(name="partner_v1")
        @SerializedName("partner_v1")
        private int partner;
        @Json(name="songName")
        @SerializedName("songName")
        private String songName;
        @Json(name="singer")
        @SerializedName("singer")
        private String singer;
        @Json(name="timeLong")
        @SerializedName("timeLong")
        private int timeLong;
        @Json(name="lyricUrl")
        @SerializedName("lyricUrl")
        private String lyricUrl;
        @Json(name="lyricUrl_secret")
        @SerializedName("lyricUrl_secret")
        private String secretLyricUrl;
        @Json(name="lyricUrl_clip")
        @SerializedName("lyricUrl_clip")
        private String clipLyricUrl;
        @Json(name="lyricUrl_secret_clip")
        @SerializedName("lyricUrl_secret_clip")
        private String clipSecretLyricUrl;
        @Json(name="clipStartTimeMs")
        @SerializedName("clipStartTimeMs")
        private String clipStartTimeMs;
        @Json(name="clipDurationMs")
        @SerializedName("clipDurationMs")
        private String clipDurationMs;
        @Json(name="youtube_id")
        @SerializedName("youtube_id")
        private String youtubeId;
        @Json(name="friendshiptype")
        @SerializedName("friendshiptype")
        private int friendshipType;
        @Json(name="wait_confirm_cd")
        @SerializedName("wait_confirm_cd")
        private int waitConfirmCd;
        @Json(name="tuning_status")
        @SerializedName("tuning_status")
        private String tuningStatus;
        @Json(name="enable_self_chorus")
        @SerializedName("enable_self_chorus")
        private String enableSelfChorus;
        @Json(name="music_url")
        @SerializedName("music_url")
        private String musicUrl;
        @Json(name="music_artist")
        @SerializedName("music_artist")
        private String musicArtist;
        @Json(name="music_orig")
        @SerializedName("music_orig")
        private String musicOrig;
        @Json(name="music_type")
        @SerializedName("music_type")
        private int musicType;
        @Json(name="chorus_apply_mode_v1")
        @SerializedName("chorus_apply_mode_v1")
        private String chorusApplyMode;
        @Json(name="chorus_reqnum_v1")
        @SerializedName("chorus_reqnum_v1")
        private String chorusRequestNum;
        @Json(name="chorus_lyric_id")
        @SerializedName("chorus_lyric_id")
        private String chorusLyricId;
        @Json(name="chorus_lyric_url_v1")
        @SerializedName("chorus_lyric_url_v1")
        private String chorusLyricUrl;
        @Json(name="chorus_key_v1")
        @SerializedName("chorus_key_v1")
        private String chorusKey;
        @Json(name="chorus_key_uid_v1")
        @SerializedName("chorus_key_uid_v1")
        private String chorusKeyUid;
        @Json(name="chorus_key_channel_v1")
        @SerializedName("chorus_key_channel_v1")
        private String chorusKeyChannel;
        @Json(name="chorus_applied_v1")
        @SerializedName("chorus_applied_v1")
        private int chorusApplied;
        @Json(name="chorus_partner_charm_v1")
        @SerializedName("chorus_partner_charm_v1")
        private int partnerCharm;
        @Json(name="partner_nick_v1")
        @SerializedName("partner_nick_v1")
        private String partnerNick;
        @Json(name="partner_avatar_v1")
        @SerializedName("partner_avatar_v1")
        private String partnerAvatar;
        @Json(name="partner_st_v1")
        @SerializedName("partner_st_v1")
        private int partnerStatus;
        @Json(name="score_st")
        @SerializedName("score_st")
        private String scoreStatus;
        @Json(name="music_cover")
        @SerializedName("music_cover")
        private String musicCover;
        @Json(name="charm")
        @SerializedName("charm")
        public int charm;
        @Json(name="start")
        @SerializedName("start")
        private int start;
        @Json(name="video")
        @SerializedName("video")
        private int video;
        @Json(name="chorus_v1")
        @SerializedName("chorus_v1")
        private int chorus;
        @Json(name="scoreFile")
        @SerializedName("scoreFile")
        private String scoreFile;
        @Json(name="videoUrl")
        @SerializedName("videoUrl")
        private String videoUrl;
        @Json(name="videoLiveUrl")
        @SerializedName("videoLiveUrl")
        private String videoLiveUrl;
        @Json(name="rtmpPush")
        @SerializedName("rtmpPush")
        private String rtmpPush;
        @Json(name="rtmpPull")
        @SerializedName("rtmpPull")
        private String rtmpPull;
        @Json(name="finish")
        @SerializedName("finish")
        private String finish;
        @Json(name="ticket")
        @SerializedName("ticket")
        private String ticket;
        @Json(name="rid")
        @SerializedName("rid")
        private String roomId;
        @Json(name="delete")
        @SerializedName("delete")
        private String deleted;


        /**
         * Private, but still reachable from the enclosing ChorusEntry, where getDisplayName reads
         * it.
         */
        private String getLyricUrl() {
            return this.lyricUrl;
        }


        private String getSecretLyricUrl() {
            return this.secretLyricUrl;
        }

        /** The uid of the chorus partner (partner_v1), 0 when there is none. */
        public int getChorusUid() {
            return partner;
        }

        public String getChorusKey() {
            return this.chorusKey;
        }

        public int getChorus() {
            return this.chorus;
        }

        public long getClipDuration() {
            // Parses on every call. A null or non-numeric value throws NumberFormatException, and
            // hasClip() does not check this field.
            return Long.parseLong(this.clipDurationMs);
        }

        public long getClipEnd() {
            // Start plus duration in milliseconds: start "12000" and duration "30000" give 42000.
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

        public String getArtistName() {
            // Prefers musicArtist and falls back to singer when musicArtist is null or empty. The
            // fallback itself may be null.
            return TextUtils.isEmpty(this.musicArtist) ? this.singer : this.musicArtist;
        }

        /**
         * Reads the same partner_v1 field as getChorusUid().
         */
        public int getPartner() {
            return this.partner;
        }

        public String getSongName() {
            return this.songName;
        }

        public int getTimeLong() {
            return this.timeLong;
        }

        public boolean hasClip() {
            // A clip counts as present once the start string is non-empty. The duration is not
            // checked, and a non-numeric start still passes.
            return !TextUtils.isEmpty(this.clipStartTimeMs);
        }
    }
}
