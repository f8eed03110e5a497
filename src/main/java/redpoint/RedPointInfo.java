/*
 * Immutable value holding a type code, an unread count and a hasNew flag, with equality and
 * hashing over all three. The constructor takes type, unread, hasNew in that order, which differs
 * from the order the fields are declared.
 */
package redpoint;

public final class RedPointInfo {
    private final boolean hasNew;
    private final int type;
    private final int unread;

    public RedPointInfo(int type, int unread, boolean hasNew) {
        this.type = type;
        this.unread = unread;
        this.hasNew = hasNew;
    }

    public final int getType() {
        return this.type;
    }

    public final int getUnread() {
        return this.unread;
    }

    public final boolean getHasNew() {
        return this.hasNew;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof RedPointInfo)) {
            return false;
        }
        RedPointInfo that = (RedPointInfo) other;
        if (this.type != that.type) {
            return false;
        }
        if (this.unread != that.unread) {
            return false;
        }
        return this.hasNew == that.hasNew;
    }

    @Override
    public int hashCode() {
        // Folds type, unread and hasNew (as 1 or 0) with multiplier 31. Example: type 2, unread 5
        // and hasNew true give (31*2+5)*31+1 = 2078.
        int result = (31 * this.type) + this.unread;

        boolean isWorkLoading = this.hasNew;
        int isWorkLoadingBinaryResult = isWorkLoading ? 1 : 0;

        return (result * 31) + isWorkLoadingBinaryResult;
    }

    @Override
    public String toString() {
        return "RedPointInfo(type=" + this.type + ", unread=" + this.unread + ", hasNew=" + this.hasNew + ")";
    }
}
