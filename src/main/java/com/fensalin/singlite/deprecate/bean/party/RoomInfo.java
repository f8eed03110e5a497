/*
 * RoomInfo holds a room's basic record, mapped from JSON keys by the Gson and Moshi annotations,
 * plus a nested RoomProperties with the room's extended settings, most of them held as text. The
 * bulletin and password are read through getProperties, which stores an empty RoomProperties in
 * place of a null one, so those getters return null instead of failing. getMode turns the numeric
 * mode into a code through the isModeN checks, which read propers directly. Any exception there is
 * logged, reported through Bugly and answered with 0.
 */
package com.fensalin.singlite.deprecate.bean.party;

import com.tencent.bugly.crashreport.CrashReport;

import java.io.Serializable;
import java.util.Objects;

import app.util.LogUtil;
import app.util.StringHelper;

import analytics.WebDialogQueue;

/**
 * Fields without setters, such as limit, are filled only by deserialization; propers starts as an
 * empty RoomProperties, but an explicit JSON null can overwrite it.
 */
public class RoomInfo implements Serializable {
    @com.google.gson.annotations.SerializedName(value = "roomId")
    @com.squareup.moshi.Json(name = "roomId")
    private int roomId;

    @com.google.gson.annotations.SerializedName(value = "name")
    @com.squareup.moshi.Json(name = "name")
    private String name;

    @com.google.gson.annotations.SerializedName(value = "limit")
    @com.squareup.moshi.Json(name = "limit")
    private int limit;

    @com.google.gson.annotations.SerializedName(value = "type")
    @com.squareup.moshi.Json(name = "type")
    private int type;

    @com.google.gson.annotations.SerializedName(value = "owner")
    @com.squareup.moshi.Json(name = "owner")
    private int owner;

    @com.google.gson.annotations.SerializedName(value = "pic_url")
    @com.squareup.moshi.Json(name = "pic_url")
    private String picUrl;

    @com.google.gson.annotations.SerializedName(value = "propers")
    @com.squareup.moshi.Json(name = "propers")
    private RoomProperties propers = new RoomProperties();

    /**
     * Going through getProperties means a record whose propers is null yields null here rather
     * than throwing, and an empty RoomProperties is stored as a side effect.
     */
    public String getBulletin() {
        RoomProperties p = getProperties();
        return p.getBulletin();
    }

    // Maps the properties' mode (1..4) to the codes 5..8; 0 if the properties can't be read
    public int getMode() {
        try {
            if (isMode1()) {
                return 5;
            } else if (isMode2()) {
                return 6;
            } else if (isMode3()) {
                return 7;
            }

            if (isMode4()) {
                return 8;
            }
            // Any other mode, including 0 when the key was absent, falls back to 5 like mode 1;
            // for example, mode 9 gives 5.
            return 5;
        } catch (Exception ex) {
            ex.printStackTrace();
            // The log text and the reported text take their label from the shared WebDialogQueue
            // instance, not from this record; only roomId comes from here.
            LogUtil.error("ObleRexInfo", "getSavedRoomInfo:" + WebDialogQueue.getInstance().getLabel());

            // Bugly records the wrapped exception without rethrowing it, so control continues to
            // the final return.
            CrashReport.postCatchedException(
                    new Throwable(
                            "K Room getMode Exception ---> " + ex.getMessage() + "\nRoomID ---> " + roomId
                                    + "\nRoomInfo JSON ---> " + WebDialogQueue.getInstance().getLabel()));
        }
        // Reached only when one of the mode checks threw.
        return 0;
    }

    public String getName() {
        return name;
    }

    /**
     * Same null handling as getBulletin: a missing properties object gives a null password, not an
     * exception.
     */
    public String getPasswd() {
        RoomProperties p = getProperties();
        return p.getPasswd();
    }

    public String getPicUrl() {
        return picUrl;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof RoomInfo)) return false;

        RoomInfo roomInfo = (RoomInfo) o;

        // Primitive fields are checked before the nullable strings, which use Objects.equals so
        // that two nulls match.
        if (roomId != roomInfo.roomId
                || limit != roomInfo.limit
                || type != roomInfo.type
                || owner != roomInfo.owner
                || !Objects.equals(name, roomInfo.name)
                || !Objects.equals(picUrl, roomInfo.picUrl)) {
            return false;
        }

        // Compares the field directly, without getProperties, so a null propers does not equal an
        // empty RoomProperties, even though both read the same through the getters.
        return Objects.equals(propers, roomInfo.propers);
    }

    /**
     * Replaces a null propers once and keeps the new instance, so later direct reads of the field
     * by isModeN, equals and hashCode see it too.
     */
    public RoomProperties getProperties() {
        if (propers == null) {
            propers = new RoomProperties();
        }
        return propers;
    }

    public int getRoomId() {
        return roomId;
    }

    public int getType() {
        return type;
    }

    @Override
    public int hashCode() {
        // Objects.hash boxes the ints and folds the same seven fields that equals compares, so
        // equal records hash alike.
        return Objects.hash(roomId, name, limit, type, owner, picUrl, propers);
    }

    /**
     * A null argument leaves picUrl unchanged. Otherwise picUrl is overwritten, even with null, and
     * the room takes this record's name.
     */
    public void updatePicUrl(PartyRoom info) {
        if (info == null) return;

        picUrl = info.getPicUrl();
        info.roomName = name;
    }

    /**
     * The four isModeN checks read propers without the null replacement of getProperties; at most
     * one of them is true for any mode value.
     */
    public boolean isMode2() {
        return propers.getMode() == 2;
    }

    public boolean isMode1() {
        return propers.getMode() == 1;
    }

    public boolean isMode3() {
        return propers.getMode() == 3;
    }

    public boolean isMode4() {
        return propers.getMode() == 4;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getOwner() {
        return owner;
    }

    public void setOwner(int owner) {
        this.owner = owner;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }

    public void setRoomId(int roomId) {
        this.roomId = roomId;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * equals and hashCode both cover all 28 fields, and they must be kept in step.
     */
    public static class RoomProperties implements Serializable {
        @com.google.gson.annotations.SerializedName(value = "intro")
        @com.squareup.moshi.Json(name = "intro")
        String intro;

        @com.google.gson.annotations.SerializedName(value = "bulletin")
        @com.squareup.moshi.Json(name = "bulletin")
        String bulletin;

        @com.google.gson.annotations.SerializedName(value = "passwd")
        @com.squareup.moshi.Json(name = "passwd")
        String passwd;

        @com.google.gson.annotations.SerializedName(value = "mic_limit")
        @com.squareup.moshi.Json(name = "mic_limit")
        String micLimit;

        @com.google.gson.annotations.SerializedName(value = "mic_control")
        @com.squareup.moshi.Json(name = "mic_control")
        String micControl;

        @com.google.gson.annotations.SerializedName(value = "mic_control_uids")
        @com.squareup.moshi.Json(name = "mic_control_uids")
        String micControlUids;

        /**
         * Unlike the neighbouring mic fields this one is an int, so an absent key leaves 0 rather
         * than null.
         */
        @com.google.gson.annotations.SerializedName(value = "mic_control_on_uids")
        @com.squareup.moshi.Json(name = "mic_control_on_uids")
        int micControlOnUids;

        @com.google.gson.annotations.SerializedName(value = "live_type")
        @com.squareup.moshi.Json(name = "live_type")
        String liveType;

        @com.google.gson.annotations.SerializedName(value = "live_time")
        @com.squareup.moshi.Json(name = "live_time")
        String liveTime;

        @com.google.gson.annotations.SerializedName(value = "last_title")
        @com.squareup.moshi.Json(name = "last_title")
        String lastTitle;

        @com.google.gson.annotations.SerializedName(value = "last_tagId")
        @com.squareup.moshi.Json(name = "last_tagId")
        String lastTagId;

        @com.google.gson.annotations.SerializedName(value = "last_tagName")
        @com.squareup.moshi.Json(name = "last_tagName")
        String lastTagName;

        @com.google.gson.annotations.SerializedName(value = "room_score")
        @com.squareup.moshi.Json(name = "room_score")
        String roomScore;

        @com.google.gson.annotations.SerializedName(value = "room_rank")
        @com.squareup.moshi.Json(name = "room_rank")
        String talriLix;

        @com.google.gson.annotations.SerializedName(value = "allow_host")
        @com.squareup.moshi.Json(name = "allow_host")
        int allowHost;

        @com.google.gson.annotations.SerializedName(value = "gm_closed")
        @com.squareup.moshi.Json(name = "gm_closed")
        int gmClosed;

        @com.google.gson.annotations.SerializedName(value = "hidden_country")
        @com.squareup.moshi.Json(name = "hidden_country")
        int hiddenCountry;

        /**
         * Read by RoomInfo.isModeN; an absent key leaves 0.
         */
        @com.google.gson.annotations.SerializedName(value = "mode")
        @com.squareup.moshi.Json(name = "mode")
        int mode;

        @com.google.gson.annotations.SerializedName(value = "arena_condition")
        @com.squareup.moshi.Json(name = "arena_condition")
        String arenaCondition;

        @com.google.gson.annotations.SerializedName(value = "arena_opened")
        @com.squareup.moshi.Json(name = "arena_opened")
        String arenaOpened;

        @com.google.gson.annotations.SerializedName(value = "media_sdk")
        @com.squareup.moshi.Json(name = "media_sdk")
        private String mediaSdk;

        @com.google.gson.annotations.SerializedName(value = "channel_name")
        @com.squareup.moshi.Json(name = "channel_name")
        private String channelName;

        @com.google.gson.annotations.SerializedName(value = "oblerex_type")
        @com.squareup.moshi.Json(name = "oblerex_type")
        private String oblerexType;

        @com.google.gson.annotations.SerializedName(value = "topic_id")
        @com.squareup.moshi.Json(name = "topic_id")
        private String topicId;

        /**
         * topicId, themeId and themePlaymode keep the server's text; their getters parse it on
         * each call, while equals and hashCode compare the raw strings.
         */
        @com.google.gson.annotations.SerializedName(value = "theme_id")
        @com.squareup.moshi.Json(name = "theme_id")
        private String themeId;

        @com.google.gson.annotations.SerializedName(value = "theme_playmode")
        @com.squareup.moshi.Json(name = "theme_playmode")
        private String themePlaymode;

        @com.google.gson.annotations.SerializedName(value = "theme_preview_img")
        @com.squareup.moshi.Json(name = "theme_preview_img")
        private String themePreviewImg;

        @com.google.gson.annotations.SerializedName(value = "theme_resource_url")
        @com.squareup.moshi.Json(name = "theme_resource_url")
        private String themeResourceUrl;

        public String getBulletin() {
            return bulletin;
        }

        public String getMediaSdk() {
            return mediaSdk;
        }

        /** The media channel the room's voice runs on; null when the server sent none. */
        public String getChannelName() {
            return channelName;
        }

        public int getMode() {
            return mode;
        }

        public String getPasswd() {
            return passwd;
        }

        /**
         * Parses on every call through StringHelper.parseIntSafe; nothing is cached.
         */
        public int getThemeId() {
            return StringHelper.parseIntSafe(themeId);
        }

        /**
         * Compares the five int fields first, then the strings with Objects.equals, and
         * lastTagName last.
         */
        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (!(o instanceof RoomProperties)) return false;

            RoomProperties that = (RoomProperties) o;

            if (micControlOnUids != that.micControlOnUids
                    || allowHost != that.allowHost
                    || gmClosed != that.gmClosed
                    || hiddenCountry != that.hiddenCountry
                    || mode != that.mode) {
                return false;
            }

            if (!Objects.equals(intro, that.intro)
                    || !Objects.equals(bulletin, that.bulletin)
                    || !Objects.equals(passwd, that.passwd)
                    || !Objects.equals(micLimit, that.micLimit)
                    || !Objects.equals(micControl, that.micControl)
                    || !Objects.equals(micControlUids, that.micControlUids)
                    || !Objects.equals(liveType, that.liveType)
                    || !Objects.equals(liveTime, that.liveTime)
                    || !Objects.equals(lastTitle, that.lastTitle)
                    || !Objects.equals(lastTagId, that.lastTagId)
                    || !Objects.equals(roomScore, that.roomScore)
                    || !Objects.equals(talriLix, that.talriLix)
                    || !Objects.equals(arenaCondition, that.arenaCondition)
                    || !Objects.equals(arenaOpened, that.arenaOpened)
                    || !Objects.equals(mediaSdk, that.mediaSdk)
                    || !Objects.equals(channelName, that.channelName)
                    || !Objects.equals(oblerexType, that.oblerexType)
                    || !Objects.equals(topicId, that.topicId)
                    || !Objects.equals(themeId, that.themeId)
                    || !Objects.equals(themePlaymode, that.themePlaymode)
                    || !Objects.equals(themePreviewImg, that.themePreviewImg)
                    || !Objects.equals(themeResourceUrl, that.themeResourceUrl)
            ) {
                return false;
            }

            // lastTagName is declared after lastTagId but is checked here last, and it is also
            // last in hashCode; any new field must be added to both methods.
            return Objects.equals(lastTagName, that.lastTagName);
        }

        public int getThemePlaymode() {
            return StringHelper.parseIntSafe(themePlaymode);
        }

        public String getThemeResourceUrl() {
            return themeResourceUrl;
        }

        public int getTopicId() {
            return StringHelper.parseIntSafe(topicId);
        }

        @Override
        public int hashCode() {
            // The hash order differs from the declaration and equals order, which does no harm
            // because equal objects still produce equal hashes; only the set of fields must match
            // equals.
            return Objects.hash(intro, bulletin, passwd, micLimit, micControl, micControlUids,
                    micControlOnUids, liveType, liveTime, lastTitle, lastTagId, roomScore, talriLix,
                    allowHost, gmClosed, hiddenCountry, mode, arenaCondition, arenaOpened, mediaSdk,
                    channelName, oblerexType, topicId, themeId, themePlaymode, themePreviewImg, themeResourceUrl,
                    lastTagName);
        }
    }
}
