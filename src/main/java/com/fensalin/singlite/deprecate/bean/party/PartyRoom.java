/*
 * Models a party room parsed from a JSONObject with Gson, plus fields that only runtime code sets.
 * parse() maps the JSON onto the fields, stores the raw text, and then patches the result. A role
 * of 400 appends the current user to the room roles. A liveinfo object marks the room as living
 * and overrides the anchor, tag, title and mode values. Identity rests on rid: equals, hashCode
 * and toString all use roomId, not the id value held in partyId.
 */
package com.fensalin.singlite.deprecate.bean.party;

import com.google.gson.Gson;
import com.fensalin.singlite.App;
import com.fensalin.singlite.function.party.models.WatchUser;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;
import com.squareup.moshi.Json;
import com.google.gson.annotations.SerializedName;

public class PartyRoom implements Serializable {
    @Json(name="title")
    @SerializedName("title")
    String title;
    @Json(name="mode")
    @SerializedName("mode")
    int mode;
    @Json(name="rname")
    @SerializedName("rname")
    String roomName;
    @Json(name="uid")
    @SerializedName("uid")
    public String uid;
    @Json(name="owner")
    @SerializedName("owner")
    int owner;
    @Json(name="type")
    @SerializedName("type")
    int type;
    @Json(name="total")
    @SerializedName("total")
    int total;
    @Json(name="pic_url")
    @SerializedName("pic_url")
    String picUrl;
    @Json(name="room_type")
    @SerializedName("room_type")
    String roomType;
    @Json(name="room_tag_str")
    @SerializedName("room_tag_str")
    String roomTagStr;
    @Json(name="users")
    @SerializedName("users")
    long users;
    @Json(name="id")
    @SerializedName("id")
    private int partyId;
    @Json(name="owner_nick")
    @SerializedName("owner_nick")
    String ownerNick = "";
    @Json(name="intro")
    @SerializedName("intro")
    String intro;
    @Json(name="bulletin")
    @SerializedName("bulletin")
    String bulletin;
    @Json(name="passwd")
    @SerializedName("passwd")
    String passwd;
    @Json(name="role")
    @SerializedName("role")
    int role;
    @Json(name="video")
    @SerializedName("video")
    int video;
    @Json(name="isLiving")
    @SerializedName("isLiving")
    boolean living;
    @Json(name="live_type")
    @SerializedName("live_type")
    int liveType;
    @Json(name="anchorNick")
    @SerializedName("anchorNick")
    String anchorNick;
    @Json(name="anchorAvatar")
    @SerializedName("anchorAvatar")
    String anchorAvatar;
    @Json(name="polaris_tag")
    @SerializedName("polaris_tag")
    public int polarisTag;
    @Json(name="tag")
    @SerializedName("tag")
    String tag = "";
    @Json(name="tag_type")
    @SerializedName("tag_type")
    int tagKind = 0;
    @Json(name="playmode")
    @SerializedName("playmode")
    int playMode;
    @Json(name="score")
    @SerializedName("score")
    int score;
    @Json(name="cover")
    @SerializedName("cover")
    public String cover;
    @Json(name="gptag")
    @SerializedName("gptag")
    int gpTag;
    @Json(name="weekstar")
    @SerializedName("weekstar")
    int weekStar;
    @Json(name="songName")
    @SerializedName("songName")
    String songName;
    @Json(name="raise")
    @SerializedName("raise")
    int raise;
    @Json(name="fid")
    @SerializedName("fid")
    int folderId;
    /**
     * Transient, so Gson parsing and Java serialization both skip it despite the mapping
     * annotations, as they do collected, tagType and ktvRtInfo below. It only holds what code sets
     * at runtime.
     */
    @Json(name="isVideo")
    @SerializedName("isVideo")
    public transient boolean isVideo;
    @Json(name="isGuide")
    @SerializedName("isGuide")
    boolean guide;
    @Json(name="isCollect")
    @SerializedName("isCollect")
    public transient boolean collected;
    @Json(name="draw")
    @SerializedName("draw")
    int draw;
    @Json(name="is_friendship")
    @SerializedName("is_friendship")
    int friendship;
    @Json(name="roles")
    @SerializedName("roles")
    private List<RoomRole> roles;
    /**
     * Final and set to false by the only constructor.
     */
    @Json(name="createRoom")
    @SerializedName("createRoom")
    private final boolean createRoom;
    /**
     * Holds the exact text of the JSONObject given to parse(), returned by getJson().
     */
    @SerializedName("mJson")
    private String json;
    @Json(name="new_live_flag")
    @SerializedName("new_live_flag")
    private boolean newLiveFlag;
    @Json(name="countryZone")
    @SerializedName("countryZone")
    String countryZone;
    @Json(name="pk")
    @SerializedName("pk")
    int pk;
    @Json(name="activityInfo")
    @SerializedName("activityInfo")
    ActivityInfo activityInfo;
    @Json(name="radio_tag")
    @SerializedName("radio_tag")
    String radioTag;
    @Json(name="star")
    @SerializedName("star")
    int star;
    @Json(name="belongType")
    @SerializedName("belongType")
    public int belongType;
    @Json(name="tagType")
    @SerializedName("tagType")
    public transient int tagType;
    @Json(name="rid")
    @SerializedName("rid")
    public int roomId;

    @Json(name="mStatus")
    @SerializedName("mStatus")
    public int status;
    @Json(name="pos")
    @SerializedName("pos")
    public int pos;
    @Json(name="top")
    @SerializedName("top")
    public int top;
    @Json(name="ids")
    @SerializedName("ids")
    List<String> ids = new ArrayList();
    @Json(name="mKtvRtInfo")
    @SerializedName("mKtvRtInfo")
    public transient KtvRtInfo ktvRtInfo;

    @Json(name="game_tags")
    @SerializedName("game_tags")
    public List<String> gameTags;

    @Json(name="official")
    @SerializedName("official")
    public int official;

    @Json(name="frame_resource_url")
    @SerializedName("frame_resource_url")
    String frameResourceUrl;

    @Json(name="watch_users")
    @SerializedName("watch_users")
    public List<WatchUser> watchUsers;

    @Json(name="oblerex_type")
    @SerializedName("oblerex_type")
    public int oblerexType;

    /**
     * The room page's state for this room, not part of the server's JSON; the room page joins a
     * room again when it comes in marked as a preview.
     */
    public transient State state;

    /**
     * Gson builds rooms through this constructor, so initial values such as the empty ownerNick
     * and tag stay when their JSON keys are absent.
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

    public boolean isRadio() {
        // The literal comes first, so a null roomType gives false instead of throwing.
        return "radio".equals(this.roomType);
    }

    /**
     * A null jsonObject throws NullPointerException, which is not caught. A JSONException from the
     * reads below is swallowed, and the room is returned with whatever changes were made before
     * the failure.
     */
    public static PartyRoom parse(JSONObject jsonObject) {
        Gson gson = new Gson();
        PartyRoom partyRoom = null;
        try {
            partyRoom = gson.fromJson(jsonObject.toString(), PartyRoom.class);
            partyRoom.setJson(jsonObject.toString());
            // Role 400 adds the current user to the room's roles.
            if (jsonObject.has("role") && jsonObject.getInt("role") == 400) {
                // The added role holds the current user id and "400" as strings. It is not checked
                // against roles the server already sent, so that user can appear twice.
                RoomRole roomRole = new RoomRole();
                roomRole.setUid(String.valueOf(App.getInstance().getUserId()));
                roomRole.setRole(String.valueOf(400));
                List<RoomRole> list = partyRoom.getRoles();
                // A room with no roles key gets a new list here, so with role 400 getRoles() is
                // never null afterwards.
                if (list == null) {
                    list = new ArrayList<>();
                }
                list.add(roomRole);
                partyRoom.setRoles(list);
            }
            if (jsonObject.has("liveinfo")) {
                // Living is set as soon as the key exists. If liveinfo is not an object,
                // getJSONObject throws, the catch swallows it, and the room comes back living with
                // no anchor data. Each subkey that is present overwrites the value Gson mapped
                // from the top level; for example, a liveinfo title replaces the room's title.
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
        // Any PartyRoom with the same roomId matches, whatever its other fields. Rooms never given
        // a rid all hold 0 and so compare equal.
        return obj != null && (obj instanceof PartyRoom) && ((PartyRoom) obj).roomId == this.roomId;
    }

    @Override
    public int hashCode() {
        // Uses roomId alone, as equals does: rid 7 gives 49 - 7 = 42, and rid 0 and rid 1 both
        // give 0.
        int i = this.roomId;
        return (i * i) - i;
    }

    public static class State implements Serializable {
        public boolean isPreviewState;
    }

    public static class ActivityInfo implements Serializable {
        @Json(name="mStatus")
        @SerializedName("mStatus")
        public int status;
        @Json(name="mHasTag")
        @SerializedName("mHasTag")
        public boolean hasTag;
        @Json(name="mStartTime")
        @SerializedName("mStartTime")
        public long startTime;
    }

    /**
     * Both values are strings, so parse() converts the numeric user id and 400 with String.valueOf
     * before storing them.
     */
    public static class RoomRole implements Serializable {
        @Json(name="uid")
        @SerializedName("uid")
        private String uid;
        @Json(name="role")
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
