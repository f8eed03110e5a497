/*
 * Holds the game and room that a home item points to, plus its jump URL, parsed by Gson through
 * the SerializedName keys. Equality, hashing and printing use all four fields.
 */
package home;

import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;

public final class GameData {
    @SerializedName("gameId")
    private String gameId;
    @SerializedName("roomId")
    private String roomId;
    /**
     * Stays 0 when the roomType key is absent. equals and hashCode treat 0 like any other value.
     */
    @SerializedName("roomType")
    private int roomType;
    @SerializedName("jump_url")
    private String jumpUrl;

    public final String getGameId() {
        return this.gameId;
    }

    public final String getJumpUrl() {
        return this.jumpUrl;
    }

    public final String getRoomId() {
        return this.roomId;
    }

    public boolean equals(Object obj) {
        // Strings are compared null-safely, so two entries with a null roomId and matching other
        // fields are equal.
        return this == obj || ((obj instanceof GameData) && Intrinsics.areEqual(this.gameId, ((GameData) obj).gameId) && Intrinsics.areEqual(this.roomId, ((GameData) obj).roomId) && this.roomType == ((GameData) obj).roomType && Intrinsics.areEqual(this.jumpUrl, ((GameData) obj).jumpUrl));
    }

    public int hashCode() {
        String str = this.gameId;
        int hashCode = (str == null ? 0 : str.hashCode()) * 31;
        String str2 = this.roomId;
        // The result is ((gameHash * 31 + roomHash) * 31 + roomType) * 31 + jumpHash, with null
        // strings hashing as 0.
        int hashCode2 = ((hashCode + (str2 == null ? 0 : str2.hashCode())) * 31 + this.roomType) * 31;
        String str3 = this.jumpUrl;
        return hashCode2 + (str3 == null ? 0 : str3.hashCode());
    }

    public String toString() {
        return "GameData(gameId=" + this.gameId + ", roomId=" + this.roomId + ", roomType=" + this.roomType + ", jump_url=" + this.jumpUrl + ')';
    }
}
