package com.fensalin.singlite.deprecate.bean.party;

import com.google.gson.Gson;
import com.fensalin.singlite.App;
import com.fensalin.singlite.function.party.models.WatchUser;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;
import json.FieldKey;
import com.google.gson.annotations.SerializedName;

/**
 * Identity is roomId (key "rid") alone. partyId (key "id") plays no part in equals, hashCode or
 * toString.
 */
public class PartyRoom implements Serializable {
    @FieldKey(name="title")
    @SerializedName("title")
    String title;
    @FieldKey(name="mode")
    @SerializedName("mode")
    int mode;
    @FieldKey(name="rname")
    @SerializedName("rname")
    String roomName;
    @FieldKey(name="uid")
    @SerializedName("uid")
    public String uid;
    @FieldKey(name="owner")
    @SerializedName("owner")
    int owner;
    @FieldKey(name="type")
    @SerializedName("type")
    int type;
    @FieldKey(name="total")
    @SerializedName("total")
    int total;
    @FieldKey(name="pic_url")
    @SerializedName("pic_url")
    String picUrl;
    @FieldKey(name="room_type")
    @SerializedName("room_type")
    String roomType;
    @FieldKey(name="room_tag_str")
    @SerializedName("room_tag_str")
    String roomTagStr;
    @FieldKey(name="users")
    @SerializedName("users")
    long users;
    @FieldKey(name="id")
    @SerializedName("id")
    private int partyId;
    /**
     * Gson uses the no-arg constructor, so ownerNick and tag keep "" when their keys are absent.
     */
    @FieldKey(name="owner_nick")
    @SerializedName("owner_nick")
    String ownerNick = "";
    @FieldKey(name="intro")
    @SerializedName("intro")
    String intro;
    @FieldKey(name="bulletin")
    @SerializedName("bulletin")
    String bulletin;
    @FieldKey(name="passwd")
    @SerializedName("passwd")
    String passwd;
    @FieldKey(name="role")
    @SerializedName("role")
    int role;
    @FieldKey(name="video")
    @SerializedName("video")
    int video;
    @FieldKey(name="isLiving")
    @SerializedName("isLiving")
    boolean living;
    @FieldKey(name="live_type")
    @SerializedName("live_type")
    int liveType;
    @FieldKey(name="anchorNick")
    @SerializedName("anchorNick")
    String anchorNick;
    @FieldKey(name="anchorAvatar")
    @SerializedName("anchorAvatar")
    String anchorAvatar;
    @FieldKey(name="polaris_tag")
    @SerializedName("polaris_tag")
    public int polarisTag;
    @FieldKey(name="tag")
    @SerializedName("tag")
    String tag = "";
    @FieldKey(name="tag_type")
    @SerializedName("tag_type")
    int tagKind = 0;
    @FieldKey(name="playmode")
    @SerializedName("playmode")
    int playMode;
    @FieldKey(name="score")
    @SerializedName("score")
    int score;
    @FieldKey(name="cover")
    @SerializedName("cover")
    public String cover;
    @FieldKey(name="gptag")
    @SerializedName("gptag")
    int gpTag;
    @FieldKey(name="weekstar")
    @SerializedName("weekstar")
    int weekStar;
    @FieldKey(name="songName")
    @SerializedName("songName")
    String songName;
    @FieldKey(name="raise")
    @SerializedName("raise")
    int raise;
    @FieldKey(name="fid")
    @SerializedName("fid")
    int folderId;
    /**
     * Gson, as used in parse, skips transient fields by default. isVideo, isCollect, tagType and
     * mKtvRtInfo in the JSON are therefore never read into this object, and Java serialization
     * skips them too.
     */
    @FieldKey(name="isVideo")
    @SerializedName("isVideo")
    public transient boolean isVideo;
    @FieldKey(name="isGuide")
    @SerializedName("isGuide")
    boolean guide;
    @FieldKey(name="isCollect")
    @SerializedName("isCollect")
    public transient boolean collected;
    @FieldKey(name="draw")
    @SerializedName("draw")
    int draw;
    @FieldKey(name="is_friendship")
    @SerializedName("is_friendship")
    int friendship;
    @FieldKey(name="roles")
    @SerializedName("roles")
    private List<RoomRole> roles;
    @FieldKey(name="createRoom")
    @SerializedName("createRoom")
    private final boolean createRoom;
    @SerializedName("mJson")
    private String json;
    @FieldKey(name="new_live_flag")
    @SerializedName("new_live_flag")
    private boolean newLiveFlag;
    @FieldKey(name="countryZone")
    @SerializedName("countryZone")
    String countryZone;
    @FieldKey(name="pk")
    @SerializedName("pk")
    int pk;
    @FieldKey(name="activityInfo")
    @SerializedName("activityInfo")
    ActivityInfo activityInfo;
    @FieldKey(name="radio_tag")
    @SerializedName("radio_tag")
    String radioTag;
    @FieldKey(name="star")
    @SerializedName("star")
    int star;
    @FieldKey(name="belongType")
    @SerializedName("belongType")
    public int belongType;
    @FieldKey(name="tagType")
    @SerializedName("tagType")
    public transient int tagType;
    @FieldKey(name="rid")
    @SerializedName("rid")
    public int roomId;

    @FieldKey(name="mStatus")
    @SerializedName("mStatus")
    public int status;
    @FieldKey(name="pos")
    @SerializedName("pos")
    public int pos;
    @FieldKey(name="top")
    @SerializedName("top")
    public int top;
    @FieldKey(name="ids")
    @SerializedName("ids")
    List<String> ids = new ArrayList();
    @FieldKey(name="mKtvRtInfo")
    @SerializedName("mKtvRtInfo")
    public transient KtvRtInfo ktvRtInfo;

    @FieldKey(name="game_tags")
    @SerializedName("game_tags")
    public List<String> gameTags;

    @FieldKey(name="official")
    @SerializedName("official")
    public int official;

    @FieldKey(name="frame_resource_url")
    @SerializedName("frame_resource_url")
    String frameResourceUrl;

    @FieldKey(name="watch_users")
    @SerializedName("watch_users")
    public List<WatchUser> watchUsers;

    @FieldKey(name="oblerex_type")
    @SerializedName("oblerex_type")
    public int oblerexType;

    /**
     * createRoom is final, and this only constructor sets it to false.
     */
    public PartyRoom() {
        createRoom = false;
    }

    public int getLiveType() {
        return this.liveType;
    }

    public int getOwner() {
        return this.owner;
    }

    public String getOwnerNick() {
        return this.ownerNick;
    }

    public String getPicUrl() {
        return this.picUrl;
    }

    public int getPlayMode() {
        return this.playMode;
    }

    public int getRoomId() {
        return this.roomId;
    }

    public String getRoomName() {
        return this.roomName;
    }

    public List<RoomRole> getRoles() {
        return this.roles;
    }

    public int getType() {
        return this.type;
    }

    /**
     * Exact, case-sensitive match. A null roomType gives false.
     */
    public boolean isRadio() {
        return "radio".equals(this.roomType);
    }

    /**
     * The raw JSON text is saved before the role and liveinfo changes, so getJson returns the
     * input without them. A JSONException midway is swallowed and the partly adjusted room is
     * returned. Gson parse errors are not JSONExceptions and propagate. A null jsonObject throws
     * NullPointerException.
     */
    public static PartyRoom parse(JSONObject jsonObject) {
        Gson gson = new Gson();
        PartyRoom partyRoom = null;
        try {
            partyRoom = gson.fromJson(jsonObject.toString(), PartyRoom.class);
            partyRoom.setJson(jsonObject.toString());
            // Role 400 adds the current user to the room's roles.
            if (jsonObject.has("role") && jsonObject.getInt("role") == 400) {
                // RoomRole keeps role as a String, so 400 is stored as "400".
                RoomRole roomRole = new RoomRole();
                roomRole.setUid(String.valueOf(App.getInstance().getUserId()));
                roomRole.setRole(String.valueOf(400));
                // A null roles list is replaced by a new one so the added role is kept.
                List<RoomRole> list = partyRoom.getRoles();
                if (list == null) {
                    list = new ArrayList<>();
                }
                list.add(roomRole);
                partyRoom.setRoles(list);
            }
            // The mere presence of liveinfo marks the room living, even if reading it then fails.
            // Its title and mode overwrite the top-level ones.
            if (jsonObject.has("liveinfo")) {
                partyRoom.setLiving(true);
                JSONObject liveInfo = jsonObject.getJSONObject("liveinfo");
                if (liveInfo.has("nick")) {
                    partyRoom.setAnchorNick(liveInfo.getString("nick"));
                }
                if (liveInfo.has("headImg")) {
                    partyRoom.setAnchorAvatar(liveInfo.getString("headImg"));
                }
                if (liveInfo.has("tagName")) {
                    partyRoom.setRadioTag(liveInfo.getString("tagName"));
                }
                if (liveInfo.has("title")) {
                    partyRoom.setTitle(liveInfo.getString("title"));
                }
                if (liveInfo.has("mode")) {
                    partyRoom.setMode(liveInfo.getInt("mode"));
                }
            }
        } catch (JSONException ignored) {
        }
        return partyRoom;
    }

    public void setAnchorAvatar(String str) {
        this.anchorAvatar = str;
    }

    public void setAnchorNick(String str) {
        this.anchorNick = str;
    }

    public void setLiving(boolean living) {
        this.living = living;
    }

    public void setJson(String str) {
        this.json = str;
    }

    public void setMode(int i) {
        this.mode = i;
    }

    public void setPicUrl(String str) {
        this.picUrl = str;
    }

    public void setRadioTag(String str) {
        this.radioTag = str;
    }

    public void setRoomId(int i) {
        this.roomId = i;
    }

    public String getJson() {
        return this.json;
    }

    @Override
    public String toString() {
        return "{rid=" + this.roomId + "}";
    }

    public void setRoles(List<RoomRole> list) {
        this.roles = list;
    }

    public void setRoomType(String str) {
        this.roomType = str;
    }

    public void setTitle(String str) {
        this.title = str;
    }

    @Override
    public boolean equals(Object obj) {
        return obj != null && (obj instanceof PartyRoom) && ((PartyRoom) obj).roomId == this.roomId;
    }

    @Override
    public int hashCode() {
        // Depends only on roomId, which keeps it consistent with equals. Example: roomId 7 gives
        // 49 - 7 = 42.
        int i = this.roomId;
        return (i * i) - i;
    }

    public static class ActivityInfo implements Serializable {
        @FieldKey(name="mStatus")
        @SerializedName("mStatus")
        public int status;
        @FieldKey(name="mHasTag")
        @SerializedName("mHasTag")
        public boolean hasTag;
        @FieldKey(name="mStartTime")
        @SerializedName("mStartTime")
        public long startTime;
    }

    public static class RoomRole implements Serializable {
        @FieldKey(name="uid")
        @SerializedName("uid")
        private String uid;
        @FieldKey(name="role")
        @SerializedName("role")
        private String role;

        public String getRole() {
            return this.role;
        }

        public String getUid() {
            return this.uid;
        }

        public void setRole(String str) {
            this.role = str;
        }

        public void setUid(String str) {
            this.uid = str;
        }
    }
}
