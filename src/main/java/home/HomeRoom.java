/*
 * Holds one room entry as read from JSON by Gson through the @SerializedName keys, with getters
 * for every field and setters only for theme and clickReportExtra. Two derived answers sit on top
 * of the raw fields: isJoinable tests canJoin against "1", and getRoomKind ranks isCreate, the
 * ObleRexData rid and the GameData room id into a single kind code that isIdle reuses. equals,
 * hashCode and toString cover all eighteen fields, nested objects included. Every constructor ends
 * in the full one, which rejects a null room id.
 */
package home;

import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import com.google.gson.annotations.SerializedName;

public final class HomeRoom {
    /**
     * Serialized as "id" and never null once constructed, because the full constructor checks it
     * and the default is the empty string.
     */
    @SerializedName("id")
    private String roomId;

    @SerializedName("icon")
    private String icon;

    @SerializedName("tagName")
    private String tagName;

    @SerializedName("subTag")
    private String subTag;

    @SerializedName("title")
    private String title;

    @SerializedName("topUser")
    private home.HomePlayer topUser;

    /**
     * Read from the singular JSON key "user", which toString also uses as its label.
     */
    @SerializedName("user")
    private List<home.HomePlayer> users;

    @SerializedName("isFollow")
    private int isFollow;

    @SerializedName("themeId")
    private int themeId;

    @SerializedName("onlineUserSum")
    private int onlineUserSum;

    @SerializedName("totalUserSum")
    private int totalUserSum;

    @SerializedName("type")
    private int type;

    /**
     * Kept as a string; isJoinable treats only the exact value "1" as joinable.
     */
    @SerializedName("canJoin")
    private String canJoin;

    @SerializedName("gameData")
    private GameData gameData;

    @SerializedName("obleRexData")
    private home.ObleRexData obleRexData;

    /**
     * Outranks both obleRexData and gameData when getRoomKind picks a kind.
     */
    @SerializedName("isCreate")
    private boolean isCreate;

    @SerializedName("theme")
    private home.HomeRoomTheme theme;

    /**
     * Mutable through setClickReportExtra and part of equals and hashCode, so setting it changes
     * both results for this room.
     */
    @SerializedName("clickReportExtra")
    private org.json.JSONObject clickReportExtra;

    public static final Companion Companion = new Companion(null);

    public static final int $stable = 8;

    public HomeRoom() {
        // 262143 is 2^18 − 1, so all eighteen mask bits are set and every argument here is
        // replaced by its default: roomId "", type 2, the other ints 0, isCreate false, every
        // object null.
        this(null, null, null, null, null, null, null, 0, 0, 0, 0, 0, null, null, null, false, null, null, 262143, null);
    }

    public final boolean isJoinable() {
        // Intrinsics.areEqual handles null, so a missing canJoin gives false, as do "01" or " 1".
        return Intrinsics.areEqual(this.canJoin, "1");
    }

    public final org.json.JSONObject getClickReportExtra() {
        return this.clickReportExtra;
    }

    public final GameData getGameData() {
        return this.gameData;
    }

    public final String getIcon() {
        return this.icon;
    }

    public final String getRoomId() {
        return this.roomId;
    }

    /**
     * Fields are compared in declaration order and the first mismatch returns false; ints and the
     * boolean use !=, references use Intrinsics.areEqual, which counts two nulls as equal.
     */
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof home.HomeRoom)) return false;
        home.HomeRoom homeRoom = (home.HomeRoom) other;
        if (!Intrinsics.areEqual(this.roomId, homeRoom.roomId)) return false;
        String icon = this.icon;
        if (!Intrinsics.areEqual(icon, homeRoom.icon)) return false;
        String tagName = this.tagName;
        if (!Intrinsics.areEqual(tagName, homeRoom.tagName)) return false;
        String subTag = this.subTag;
        if (!Intrinsics.areEqual(subTag, homeRoom.subTag)) return false;
        String title = this.title;
        if (!Intrinsics.areEqual(title, homeRoom.title)) return false;
        home.HomePlayer topUser = this.topUser;
        if (!Intrinsics.areEqual(topUser, homeRoom.topUser)) return false;
        List<home.HomePlayer> users = this.users;
        if (!Intrinsics.areEqual(users, homeRoom.users)) return false;
        int isFollow = this.isFollow;
        if (isFollow != homeRoom.isFollow) return false;
        int themeId = this.themeId;
        if (themeId != homeRoom.themeId) return false;
        int onlineUserSum = this.onlineUserSum;
        if (onlineUserSum != homeRoom.onlineUserSum) return false;
        int totalUserSum = this.totalUserSum;
        if (totalUserSum != homeRoom.totalUserSum) return false;
        int type = this.type;
        if (type != homeRoom.type) return false;
        String canJoin = this.canJoin;
        if (!Intrinsics.areEqual(canJoin, homeRoom.canJoin)) return false;
        GameData gameData = this.gameData;
        if (!Intrinsics.areEqual(gameData, homeRoom.gameData)) return false;
        home.ObleRexData obleRexData = this.obleRexData;
        if (!Intrinsics.areEqual(obleRexData, homeRoom.obleRexData)) return false;
        boolean isCreate = this.isCreate;
        if (isCreate != homeRoom.isCreate) return false;
        home.HomeRoomTheme theme = this.theme;
        if (!Intrinsics.areEqual(theme, homeRoom.theme)) return false;
        org.json.JSONObject clickReportExtra = this.clickReportExtra;
        if (!Intrinsics.areEqual(clickReportExtra, homeRoom.clickReportExtra)) return false;
        return true;
    }

    // 1 when created, 2 when the ObleRex data has a rid, 3 when the game data has a room id, otherwise -1
    public final int getRoomKind() {
        int kind;
        if (this.isCreate) {
            kind = 1;
        } else {
            // The obleRexData rid is checked before the gameData roomId. A room carrying both is
            // therefore kind 2, and isCreate outranks both.
            home.ObleRexData obleRexData = this.obleRexData;
            if (obleRexData != null) {
                Intrinsics.checkNotNull(obleRexData);
                // Only null is tested, so an empty rid string still yields kind 2.
                if (obleRexData.getRid() != null) {
                    return 2;
                }
            }
            GameData gameData = this.gameData;
            if (gameData != null) {
                Intrinsics.checkNotNull(gameData);
                if (gameData.getRoomId() != null) {
                    return 3;
                }
            }
            // Reached when obleRexData or its rid is null and gameData or its room id is null as
            // well.
            kind = -1;
        }
        return kind;
    }

    public final home.ObleRexData getObleRexData() {
        return this.obleRexData;
    }

    public final int getOnlineUserSum() {
        return this.onlineUserSum;
    }

    /**
     * Folds the same fields in the same order as equals, multiplying by 31 at each step, so rooms
     * that are equal always hash alike; roomId is hashed without a null guard because the full
     * constructor refuses a null id.
     */
    public int hashCode() {
        int result = this.roomId.hashCode() * 31;
        String icon = this.icon;
        result = (result + (icon == null ? 0 : icon.hashCode())) * 31;
        String tagName = this.tagName;
        result = (result + (tagName == null ? 0 : tagName.hashCode())) * 31;
        String subTag = this.subTag;
        result = (result + (subTag == null ? 0 : subTag.hashCode())) * 31;
        String title = this.title;
        result = (result + (title == null ? 0 : title.hashCode())) * 31;
        home.HomePlayer topUser = this.topUser;
        result = (result + (topUser == null ? 0 : topUser.hashCode())) * 31;
        List<home.HomePlayer> users = this.users;
        // The five int fields are folded inline in the order isFollow, themeId, onlineUserSum,
        // totalUserSum, type; int overflow simply wraps.
        result = ((((((((((((result + (users == null ? 0 : users.hashCode())) * 31) + this.isFollow) * 31) + this.themeId) * 31) + this.onlineUserSum) * 31) + this.totalUserSum) * 31) + this.type) * 31);
        String canJoin = this.canJoin;
        result = (result + (canJoin == null ? 0 : canJoin.hashCode())) * 31;
        GameData gameData = this.gameData;
        result = (result + (gameData == null ? 0 : gameData.hashCode())) * 31;
        home.ObleRexData obleRexData = this.obleRexData;
        result = (result + (obleRexData == null ? 0 : obleRexData.hashCode())) * 31;
        // The boolean contributes 1 for true and 0 for false.
        int createHash = this.isCreate ? 1 : 0;
        result = (result + (createHash)) * 31;
        home.HomeRoomTheme theme = this.theme;
        result = (result + (theme == null ? 0 : theme.hashCode())) * 31;
        org.json.JSONObject clickReportExtra = this.clickReportExtra;
        // The last field is added without a trailing multiply by 31.
        return result + (clickReportExtra != null ? clickReportExtra.hashCode() : 0);
    }

    public final String getSubTag() {
        return this.subTag;
    }

    public final String getTagName() {
        return this.tagName;
    }

    public final home.HomeRoomTheme getTheme() {
        return this.theme;
    }

    public final int getThemeId() {
        return this.themeId;
    }

    public final String getTitle() {
        return this.title;
    }

    public final home.HomePlayer getTopUser() {
        return this.topUser;
    }

    public final int getTotalUserSum() {
        return this.totalUserSum;
    }

    public final List<home.HomePlayer> getUsers() {
        return this.users;
    }

    public final int getType() {
        return this.type;
    }

    public final int getIsFollow() {
        return this.isFollow;
    }

    /**
     * This is true only when the room is not created and has neither a obleRexData rid nor a
     * gameData roomId.
     */
    public final boolean isIdle() {
        return getRoomKind() == -1;
    }

    public final void setClickReportExtra(org.json.JSONObject clickReportExtra) {
        this.clickReportExtra = clickReportExtra;
    }

    /**
     * The theme takes part in equals and hashCode, so replacing it changes both.
     */
    public final void setTheme(home.HomeRoomTheme theme) {
        this.theme = theme;
    }

    public String toString() {
        // roomId and users are labelled "id" and "user", their serialized keys, not their field
        // names.
        return "HomeRoom(id=" + this.roomId + ", icon=" + this.icon + ", tagName=" + this.tagName + ", subTag=" + this.subTag + ", title=" + this.title + ", topUser=" + this.topUser + ", user=" + this.users + ", isFollow=" + this.isFollow + ", themeId=" + this.themeId + ", onlineUserSum=" + this.onlineUserSum + ", totalUserSum=" + this.totalUserSum + ", type=" + this.type + ", canJoin=" + this.canJoin + ", gameData=" + this.gameData + ", obleRexData=" + this.obleRexData + ", isCreate=" + this.isCreate + ", theme=" + this.theme + ", clickReportExtra=" + this.clickReportExtra + ")";
    }

    public static final class Companion {
        private Companion() {}

        public /* synthetic */ Companion(DefaultConstructorMarker $constructor_marker) {
            this();
        }
    }

    public HomeRoom(String roomId, String icon, String tagName, String subTag, String title, home.HomePlayer topUser, List<home.HomePlayer> users, int isFollow, int themeId, int onlineUserSum, int totalUserSum, int type, String canJoin, GameData gameData, home.ObleRexData obleRexData, boolean isCreate, home.HomeRoomTheme theme, org.json.JSONObject clickReportExtra) {
        super();
        // Throws before any field is assigned, with "id" as the reported parameter name, so a null
        // roomId never yields a partly filled room.
        Intrinsics.checkNotNullParameter(roomId, "id");
        this.roomId = roomId;
        this.icon = icon;
        this.tagName = tagName;
        this.subTag = subTag;
        this.title = title;
        this.topUser = topUser;
        // The list is stored by assignment, so later changes the caller makes to it show through
        // getUsers.
        this.users = users;
        this.isFollow = isFollow;
        this.themeId = themeId;
        this.onlineUserSum = onlineUserSum;
        this.totalUserSum = totalUserSum;
        this.type = type;
        this.canJoin = canJoin;
        this.gameData = gameData;
        this.obleRexData = obleRexData;
        this.isCreate = isCreate;
        this.theme = theme;
        this.clickReportExtra = clickReportExtra;
    }

    // Default-arguments constructor: each set bit in mask selects the default for that parameter
    public HomeRoom(String roomId, String icon, String tagName, String subTag, String title, home.HomePlayer topUser, List users, int isFollow, int themeId, int onlineUserSum, int totalUserSum, int type, String canJoin, GameData gameData, home.ObleRexData obleRexData, boolean isCreate, home.HomeRoomTheme theme, org.json.JSONObject clickReportExtra, int mask, DefaultConstructorMarker marker) {
        // Bit 1 << i picks the default for parameter i; for example, a mask of 2048 alone replaces
        // only type with 2, and 131072 replaces only clickReportExtra with null.
        this((mask & 1) != 0 ? "" : roomId, (mask & 2) != 0 ? null : icon, (mask & 4) != 0 ? null : tagName, (mask & 8) != 0 ? null : subTag, (mask & 16) != 0 ? null : title, (mask & 32) != 0 ? null : topUser, (mask & 64) != 0 ? null : users, (mask & 128) != 0 ? 0 : isFollow, (mask & 256) != 0 ? 0 : themeId, (mask & 512) != 0 ? 0 : onlineUserSum, (mask & 1024) != 0 ? 0 : totalUserSum, (mask & 2048) != 0 ? 2 : type, (mask & 4096) != 0 ? null : canJoin, (mask & 8192) != 0 ? null : gameData, (mask & 16384) != 0 ? null : obleRexData, (mask & 32768) != 0 ? false : isCreate, (mask & 65536) != 0 ? null : theme, (mask & 131072) != 0 ? null : clickReportExtra);
    }
}
