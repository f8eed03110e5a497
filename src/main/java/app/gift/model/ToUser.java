/*
 * Gson model of a target user, identified by uid and nickname, with value equality.
 */
package app.gift.model;

import kotlin.jvm.internal.Intrinsics;
import com.google.gson.annotations.SerializedName;

public final class ToUser {

    @SerializedName("uid")
    private int uid;

    @SerializedName("nick")
    private String nick;

    public final String getNick() {
        return nick;
    }

    public final int getUid() {
        return uid;
    }

    /**
     * The nickname is compared first, null-safely, and then the uid.
     */
    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof ToUser)) return false;
        ToUser otherToUser = (ToUser) other;
        if (!Intrinsics.areEqual(nick, otherToUser.nick)) return false;
        if (uid != otherToUser.uid) return false;
        return true;
    }

    /**
     * The nickname hash is multiplied by 31 and the uid added, so a null nick with uid 7 gives 7.
     */
    @Override
    public int hashCode() {
        return (nick == null ? 0 : nick.hashCode()) * 31 + uid;
    }

    @Override
    public String toString() {
        return "ToUser(nick=" + nick + ", uid=" + uid + ")";
    }
}
