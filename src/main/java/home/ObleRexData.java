/*
 * Holds a nested record that Gson reads from the snake_case keys, and since the class declares no
 * constructor and no setters, its fields come only from deserialization. Getters expose only rid,
 * jumpUrl and owner; HomeRoom.getRoomKind reads rid to decide whether the room is kind 2.
 * getEffectivePlaymode derives a playmode from oblerexType and the stored playmode. equals and
 * hashCode cover all eight fields in declaration order.
 */
package home;

import kotlin.jvm.internal.Intrinsics;

import com.google.gson.annotations.SerializedName;

public final class ObleRexData {
    @SerializedName("rid")
    private String rid;

    @SerializedName("topic")
    private int topic;

    @SerializedName("topic_name")
    private String topicName;

    @SerializedName("oblerex_type")
    private String oblerexType;

    @SerializedName("playmode")
    private int playmode;

    @SerializedName("type")
    private int type;

    @SerializedName("jump_url")
    private String jumpUrl;

    @SerializedName("owner")
    private home.HomePlayer owner;

    public final String getJumpUrl() {
        return this.jumpUrl;
    }

    public final home.HomePlayer getOwner() {
        return this.owner;
    }

    public final String getRid() {
        return this.rid;
    }

    /**
     * A oblerexType of exactly "2" forces playmode 10 whatever the stored playmode is. Any other
     * value, null included, returns the stored playmode.
     */
    public final int getEffectivePlaymode() {
        // With oblerexType "2" and a stored playmode of 3 this returns 10; with oblerexType "1" it
        // returns 3.
        if (Intrinsics.areEqual(this.oblerexType, "2")) {
            return 10;
        }
        return this.playmode;
    }

    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof home.ObleRexData)) return false;
        home.ObleRexData obleRexData = (home.ObleRexData) other;
        // Fields are compared in declaration order, rid first, and the first mismatch returns
        // false; null strings and a null owner compare equal to null.
        if (!Intrinsics.areEqual(this.rid, obleRexData.rid)) return false;
        if (this.topic != obleRexData.topic) return false;
        String topicName = this.topicName;
        if (!Intrinsics.areEqual(topicName, obleRexData.topicName)) return false;
        String oblerexType = this.oblerexType;
        if (!Intrinsics.areEqual(oblerexType, obleRexData.oblerexType)) return false;
        int playmode = this.playmode;
        if (playmode != obleRexData.playmode) return false;
        int type = this.type;
        if (type != obleRexData.type) return false;
        String jumpUrl = this.jumpUrl;
        if (!Intrinsics.areEqual(jumpUrl, obleRexData.jumpUrl)) return false;
        home.HomePlayer owner = this.owner;
        if (!Intrinsics.areEqual(owner, obleRexData.owner)) return false;
        return true;
    }

    public int hashCode() {
        String rid = this.rid;
        // The hash starts from the rid's hash, or 0 when rid is null, and each later field is
        // folded in with a multiply by 31, in the order equals uses, so equal records hash alike.
        int result = ((((rid == null ? 0 : rid.hashCode()) * 31) + this.topic) * 31) + 0;
        String topicName = this.topicName;
        result = (result + (topicName == null ? 0 : topicName.hashCode())) * 31;
        String oblerexType = this.oblerexType;
        result = ((((((result + (oblerexType == null ? 0 : oblerexType.hashCode())) * 31) + this.playmode) * 31) + this.type) * 31) + 0;
        String jumpUrl = this.jumpUrl;
        result = (result + (jumpUrl == null ? 0 : jumpUrl.hashCode())) * 31;
        home.HomePlayer owner = this.owner;
        // The owner is added last without a trailing multiply, and a null owner contributes 0.
        return result + (owner != null ? owner.hashCode() : 0);
    }

    public String toString() {
        // The labels oblerex_type and jump_url repeat the serialized keys rather than the field
        // names.
        return "ObleRexData(rid=" + this.rid + ", topic=" + this.topic + ", topicName=" + this.topicName + ", oblerex_type=" + this.oblerexType + ", playmode=" + this.playmode + ", type=" + this.type + ", jump_url=" + this.jumpUrl + ", owner=" + this.owner + ")";
    }
}
