/*
 * Holds an immutable UI state for an anonymous user card: the user, which may be null, plus mute
 * and lock flags. It is built through a Kotlin-style default-argument constructor, and
 * copy$default derives a changed copy. The equals, hashCode and toString methods all compare or
 * print the same three fields, so two cards with equal users and flags count as the same state.
 */
package app.party.state;

import com.fensalin.singlite.function.party.models.AnonymousUser;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.internal.DefaultConstructorMarker;

final public  class AnonymousUserCardUIState {
    private final AnonymousUser user;
    private final boolean isMuted;
    private final boolean isLocked;

    public AnonymousUserCardUIState()
    {
        // Mask 7 sets all three bits, so this yields a null user with both flags false.
        this(null, false, false, 7, null);
    }

    public AnonymousUserCardUIState(AnonymousUser user, boolean isMuted, boolean isLocked) {
        this.user = user;
        this.isMuted = isMuted;
        this.isLocked = isLocked;
    }

    // mask 中置位的参数取默认值
    public AnonymousUserCardUIState(AnonymousUser anonymousUser, boolean muted, boolean locked, int mask, DefaultConstructorMarker marker) {
        // Example: mask 2 forces muted to false, while the user and the locked value pass through
        // unchanged.
        this((mask & 1) != 0 ? null : anonymousUser, (mask & 2) != 0 ? false : muted, (mask & 4) != 0 ? false : locked);
    }

    // mask 中置位的参数沿用原对象的值
    public static AnonymousUserCardUIState copy$default(AnonymousUserCardUIState anonymousUserCardUIState, AnonymousUser anonymousUser, boolean muted, boolean locked, int mask, Object obj) {
        if ((mask & 1) != 0) {
            anonymousUser = anonymousUserCardUIState.user;
        }
        if ((mask & 2) != 0) {
            muted = anonymousUserCardUIState.isMuted;
        }
        if ((mask & 4) != 0) {
            locked = anonymousUserCardUIState.isLocked;
        }
        // Example: mask 6 keeps the old muted and locked flags and takes only the new user.
        return anonymousUserCardUIState.copy(anonymousUser, muted, locked);
    }

    public final AnonymousUserCardUIState copy(AnonymousUser user, boolean isMuted, boolean isLocked) {
        return new AnonymousUserCardUIState(user, isMuted, isLocked);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof AnonymousUserCardUIState)) {
            return false;
        }
        AnonymousUserCardUIState anonymousUserCardUIState = (AnonymousUserCardUIState) other;
        // Intrinsics.areEqual handles a null user on either side, so two cards with null users can
        // still be equal.
        return Intrinsics.areEqual(this.user, anonymousUserCardUIState.user) && this.isMuted == anonymousUserCardUIState.isMuted && this.isLocked == anonymousUserCardUIState.isLocked;
    }

    @Override
    public int hashCode() {
        AnonymousUser anonymousUser = this.user;
        // Worked case: user null, muted true, locked false gives (0*31 + 1)*31 + 0 = 31.
        int result = (anonymousUser == null ? 0 : anonymousUser.hashCode()) * 31;
        result = (result + (this.isMuted ? 1 : 0)) * 31;
        return result + (this.isLocked ? 1 : 0);
    }

    @Override
    public String toString() {
        return "AnonymousUserCardUIState(user=" + this.user + ", isMuted=" + this.isMuted + ", isLocked=" + this.isLocked + ')';
    }

    public final AnonymousUser getUser() {
        return this.user;
    }

    public final boolean isLocked() {
        return this.isLocked;
    }

    public final boolean isMuted() {
        return this.isMuted;
    }
}
