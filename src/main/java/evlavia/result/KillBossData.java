/*
 * Immutable pair of a possibly-null KillBossUserData and a required BossRankType, with value
 * equality, hashing and text form over both fields.
 */
package evlavia.result;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * 参与击杀的玩家数据
 */
public final class KillBossData {
    private final KillBossUserData userData;
    private final BossRankType role;

    public KillBossData(KillBossUserData userData, BossRankType role) {
        // Only role is checked, so a null role fails here while userData may be null.
        Intrinsics.checkNotNullParameter(role, "role");

        this.userData = userData;
        this.role = role;
    }

    /**
     * Default-argument form: when bit 0 of mask is set, the passed userData is discarded and null
     * is stored instead. For example, mask=1 gives userData null whatever was passed.
     */
    public KillBossData(KillBossUserData userData, BossRankType role, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? null : userData, role);
    }

    public final BossRankType getRole() {
        return this.role;
    }

    public final KillBossUserData getUserData() {
        return this.userData;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof KillBossData)) {
            return false;
        } else {
            KillBossData that = (KillBossData) other;
            if (!Intrinsics.areEqual(this.userData, that.userData)) {
                return false;
            } else {
                return this.role == that.role;
            }
        }
    }

    @Override
    public int hashCode() {
        int userDataHash = 0;
        if (this.userData != null) {
            userDataHash = this.userData.hashCode();
        }

        // A null userData contributes 0, so the hash is then just role's hash; otherwise it is
        // userData's hash times 31 plus role's.
        return userDataHash * 31 + this.role.hashCode();
    }

    @Override
    public String toString() {
        return "KillBossData(userData=" + this.userData + ", role=" + this.role + ')';
    }
}
