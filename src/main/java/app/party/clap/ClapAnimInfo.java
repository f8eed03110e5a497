/*
 * Immutable value for one clap animation: the users to show, a total count and a flag read through
 * isClapBack. Equality, hashing and the text form all use these three fields, so two instances
 * with equal user lists, equal totals and the same flag compare equal and hash alike.
 */
package app.party.clap;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class ClapAnimInfo {
    private final List<ClapAnimUser> users;
    private final int total;
    private final boolean isClapBack;

    /**
     * The list reference is stored as given rather than copied, and a null list fails the
     * parameter check before any field is set.
     */
    public ClapAnimInfo(List<ClapAnimUser> users, int total, boolean isClapBack) {
        Intrinsics.checkNotNullParameter(users, "users");
        this.users = users;
        this.total = total;
        this.isClapBack = isClapBack;
    }

    public final int getTotal() {
        return this.total;
    }

    public final List<ClapAnimUser> getUsers() {
        return this.users;
    }

    public final boolean isClapBack() {
        return this.isClapBack;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ClapAnimInfo)) {
            return false;
        }
        ClapAnimInfo clapAnimInfo = (ClapAnimInfo) other;
        if (!Intrinsics.areEqual(this.users, clapAnimInfo.users)) {
            return false;
        }
        return this.total == clapAnimInfo.total && this.isClapBack == clapAnimInfo.isClapBack;
    }

    @Override
    public int hashCode() {
        // Combines the fields with the multiply-by-31 scheme, counting the flag as 1 or 0, and
        // uses the same fields that equals compares.
        return (((this.users.hashCode() * 31) + this.total) * 31) + (this.isClapBack ? 1 : 0);
    }

    @Override
    public String toString() {
        return "ClapAnimInfo(users=" + this.users + ", total=" + this.total + ", isClapBack=" + this.isClapBack + ")";
    }
}
