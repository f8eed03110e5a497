package model;

/**
 * A user's number and, when the user has one, the good (vanity) number shown instead. A goodUid
 * of 0 means there is none.
 */
public final class Uid {
    private final int uid;
    private final int goodUid;

    public Uid(int uid, int goodUid) {
        this.uid = uid;
        this.goodUid = goodUid;
    }

    /** Bit 1 of mask leaves uid at 0, bit 2 goodUid. */
    public Uid(int uid, int goodUid, int mask, Object marker) {
        this((mask & 1) != 0 ? 0 : uid, (mask & 2) != 0 ? 0 : goodUid);
    }

    public final int getUid() {
        return uid;
    }

    public final int getGoodUid() {
        return goodUid;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Uid)) {
            return false;
        }
        Uid that = (Uid) other;
        return uid == that.uid && goodUid == that.goodUid;
    }

    @Override
    public int hashCode() {
        return uid * 31 + goodUid;
    }

    @Override
    public String toString() {
        return "Uid(uid=" + uid + ", goodUid=" + goodUid + ")";
    }
}
