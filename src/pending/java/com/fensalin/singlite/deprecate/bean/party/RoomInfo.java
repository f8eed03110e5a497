package com.fensalin.singlite.deprecate.bean.party;

import com.tencent.bugly.crashreport.CrashReport;

import java.io.Serializable;
import java.util.Objects;

import app.util.LogUtil;
import app.util.StringHelper;

import analytics.WebDialogQueue;

/**
 * Room record as received. It is Serializable, so RoomProperties must stay Serializable too, or a
 * RoomInfo holding properties cannot be serialized.
 */
public class RoomInfo implements Serializable {
    @naming.JsonKey(value = "roomId")
    @mapping.FieldKey(name = "roomId")
    private int roomId;

    @naming.JsonKey(value = "name")
    @mapping.FieldKey(name = "name")
    private String name;

    @naming.JsonKey(value = "limit")
    @mapping.FieldKey(name = "limit")
    private int limit;

    @naming.JsonKey(value = "type")
    @mapping.FieldKey(name = "type")
    private int type;

    @naming.JsonKey(value = "owner")
    @mapping.FieldKey(name = "owner")
    private int owner;

    @naming.JsonKey(value = "pic_url")
    @mapping.FieldKey(name = "pic_url")
    private String picUrl;

    @naming.JsonKey(value = "propers")
    @mapping.FieldKey(name = "propers")
    private RoomProperties propers = new RoomProperties();

    /**
     * This goes through getProperties, so a null propers gives the empty instance's bulletin
     * instead of throwing.
     */
    public String getBulletin() {
        RoomProperties p = getProperties();
        return p.getBulletin();
    }

    // Maps the properties' mode (1..4) to the codes 5..8; 0 if the properties can't be read
    public int getMode() {
        // Worked values: mode 3 gives 7, while mode 0 or 9 falls through to 5. The result 0 comes
        // only from the catch, for example when propers is null and isMode1 throws.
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
            return 5;
        } catch (Exception ex) {
            // The failure is logged and reported to Bugly with the room id instead of being
            // rethrown, so callers always get a code.
            ex.printStackTrace();
            LogUtil.error("ObleRexInfo", "getSavedRoomInfo:" + WebDialogQueue.getInstance().getLabel());

            CrashReport.postCatchedException(
                    new Throwable(
                            "K Room getMode Exception ---> " + ex.getMessage() + "\nRoomID ---> " + roomId
                                    + "\nRoomInfo JSON ---> " + WebDialogQueue.getInstance().getLabel()));
        }
        return 0;
    }

    public String getName() {
        return name;
    }

    public String getPasswd() {
        RoomProperties p = getProperties();
        return p.getPasswd();
    }

    public String getPicUrl() {
        return picUrl;
    }

    /**
     * All seven fields are compared here, and hashCode hashes the same seven. A field added to one
     * must be added to the other.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof RoomInfo)) return false;

        RoomInfo roomInfo = (RoomInfo) o;

        if (roomId != roomInfo.roomId
                || limit != roomInfo.limit
                || type != roomInfo.type
                || owner != roomInfo.owner
                || !Objects.equals(name, roomInfo.name)
                || !Objects.equals(picUrl, roomInfo.picUrl)) {
            return false;
        }

        // The field is compared directly, so a null propers is not equal to an empty
        // RoomProperties. Calling getProperties on one side can therefore change both equality and
        // the hash.
        return Objects.equals(propers, roomInfo.propers);
    }

    /**
     * This never returns null. A missing properties object is replaced in place by an empty one
     * and kept.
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
        return Objects.hash(roomId, name, limit, type, owner, picUrl, propers);
    }

    /**
     * A null argument leaves picUrl unchanged. Otherwise picUrl is overwritten, even with null.
     */
    public void updatePicUrl(PartyRoom info) {
        if (info == null) return;

        picUrl = info.getPicUrl();
    }

    /**
     * propers is read without the null guard, so this throws NullPointerException when it is null.
     * getMode catches that.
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
     * equals and hashCode both cover all 27 fields, and they must be kept in step.
     */
    public static class RoomProperties implements Serializable {
        @naming.JsonKey(value = "intro")
        @mapping.FieldKey(name = "intro")
        String intro;

        @naming.JsonKey(value = "bulletin")
        @mapping.FieldKey(name = "bulletin")
        String bulletin;

        @naming.JsonKey(value = "passwd")
        @mapping.FieldKey(name = "passwd")
        String passwd;

        @naming.JsonKey(value = "mic_limit")
        @mapping.FieldKey(name = "mic_limit")
        String micLimit;

        @naming.JsonKey(value = "mic_control")
        @mapping.FieldKey(name = "mic_control")
        String micControl;

        @naming.JsonKey(value = "mic_control_uids")
        @mapping.FieldKey(name = "mic_control_uids")
        String micControlUids;

        @naming.JsonKey(value = "mic_control_on_uids")
        @mapping.FieldKey(name = "mic_control_on_uids")
        int micControlOnUids;

        @naming.JsonKey(value = "live_type")
        @mapping.FieldKey(name = "live_type")
        String liveType;

        @naming.JsonKey(value = "live_time")
        @mapping.FieldKey(name = "live_time")
        String liveTime;

        @naming.JsonKey(value = "last_title")
        @mapping.FieldKey(name = "last_title")
        String lastTitle;

        @naming.JsonKey(value = "last_tagId")
        @mapping.FieldKey(name = "last_tagId")
        String lastTagId;

        @naming.JsonKey(value = "last_tagName")
        @mapping.FieldKey(name = "last_tagName")
        String lastTagName;

        @naming.JsonKey(value = "room_score")
        @mapping.FieldKey(name = "room_score")
        String roomScore;

        @naming.JsonKey(value = "room_rank")
        @mapping.FieldKey(name = "room_rank")
        String talriLix;

        @naming.JsonKey(value = "allow_host")
        @mapping.FieldKey(name = "allow_host")
        int allowHost;

        @naming.JsonKey(value = "gm_closed")
        @mapping.FieldKey(name = "gm_closed")
        int gmClosed;

        @naming.JsonKey(value = "hidden_country")
        @mapping.FieldKey(name = "hidden_country")
        int hiddenCountry;

        @naming.JsonKey(value = "mode")
        @mapping.FieldKey(name = "mode")
        int mode;

        @naming.JsonKey(value = "arena_condition")
        @mapping.FieldKey(name = "arena_condition")
        String arenaCondition;

        @naming.JsonKey(value = "arena_opened")
        @mapping.FieldKey(name = "arena_opened")
        String arenaOpened;

        @naming.JsonKey(value = "media_sdk")
        @mapping.FieldKey(name = "media_sdk")
        private String mediaSdk;

        @naming.JsonKey(value = "oblerex_type")
        @mapping.FieldKey(name = "oblerex_type")
        private String oblerexType;

        @naming.JsonKey(value = "topic_id")
        @mapping.FieldKey(name = "topic_id")
        private String topicId;

        @naming.JsonKey(value = "theme_id")
        @mapping.FieldKey(name = "theme_id")
        private String themeId;

        @naming.JsonKey(value = "theme_playmode")
        @mapping.FieldKey(name = "theme_playmode")
        private String themePlaymode;

        @naming.JsonKey(value = "theme_preview_img")
        @mapping.FieldKey(name = "theme_preview_img")
        private String themePreviewImg;

        @naming.JsonKey(value = "theme_resource_url")
        @mapping.FieldKey(name = "theme_resource_url")
        private String themeResourceUrl;

        public String getBulletin() {
            return bulletin;
        }

        public String getMediaSdk() {
            return mediaSdk;
        }

        public int getMode() {
            return mode;
        }

        public String getPasswd() {
            return passwd;
        }

        /**
         * Theme id, topic id and playmode are stored as the strings sent and are parsed with
         * parseIntSafe on every read.
         */
        public int getThemeId() {
            return StringHelper.parseIntSafe(themeId);
        }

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
                    || !Objects.equals(oblerexType, that.oblerexType)
                    || !Objects.equals(topicId, that.topicId)
                    || !Objects.equals(themeId, that.themeId)
                    || !Objects.equals(themePlaymode, that.themePlaymode)
                    || !Objects.equals(themePreviewImg, that.themePreviewImg)
                    || !Objects.equals(themeResourceUrl, that.themeResourceUrl)
            ) {
                return false;
            }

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
            return Objects.hash(intro, bulletin, passwd, micLimit, micControl, micControlUids,
                    micControlOnUids, liveType, liveTime, lastTitle, lastTagId, roomScore, talriLix,
                    allowHost, gmClosed, hiddenCountry, mode, arenaCondition, arenaOpened, mediaSdk,
                    oblerexType, topicId, themeId, themePlaymode, themePreviewImg, themeResourceUrl,
                    lastTagName);
        }
    }
}
