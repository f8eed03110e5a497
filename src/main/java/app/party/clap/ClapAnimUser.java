/*
 * Immutable nickname and avatar string pair for one user in a clap animation, with value equality
 * over both fields.
 */
package app.party.clap;

import kotlin.jvm.internal.Intrinsics;

public final class ClapAnimUser {
    private final String nick;
    private final String avatar;

    /**
     * Both strings must be non-null. The checks throw before either field is set, which is why
     * hashCode can call them without null tests.
     */
    public ClapAnimUser(String nick, String avatar) {
        Intrinsics.checkNotNullParameter(nick, "nick");
        Intrinsics.checkNotNullParameter(avatar, "avatar");
        this.nick = nick;
        this.avatar = avatar;
    }

    public final String getAvatar() {
        return this.avatar;
    }

    public final String getNick() {
        return this.nick;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ClapAnimUser)) {
            return false;
        }
        ClapAnimUser clapAnimUser = (ClapAnimUser) other;
        if (!Intrinsics.areEqual(this.nick, clapAnimUser.nick)) {
            return false;
        }
        return Intrinsics.areEqual(this.avatar, clapAnimUser.avatar);
    }

    @Override
    public int hashCode() {
        // The nick hash times 31 plus the avatar hash, so users with equal nick and avatar always
        // hash alike, as equals requires.
        return (this.nick.hashCode() * 31) + this.avatar.hashCode();
    }

    @Override
    public String toString() {
        return "ClapAnimUser(nick=" + this.nick + ", avatar=" + this.avatar + ")";
    }
}
