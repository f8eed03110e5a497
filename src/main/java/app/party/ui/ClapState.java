/*
 * Holds an immutable snapshot of clap animation UI state: whether an animation runs, the current
 * animation info and whether the queue is empty. Updates build a new instance through copy or
 * copy$default. Value-based equals and hashCode let observers tell a real change from a repeat.
 */
package app.party.ui;

import app.party.clap.ClapAnimInfo;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class ClapState {
    private final ClapAnimInfo clapInfo;
    private final boolean animRunning;
    private final boolean queueEmpty;

    public ClapState() {
        // Mask 7 sets all three bits, giving the defaults false, null and true.
        this(false, null, false, 7, null);
    }

    /**
     * Each set mask bit keeps the current field instead of the argument: bit 1 for animRunning,
     * bit 2 for clapInfo and bit 4 for queueEmpty. For example, mask 5 with new info changes only
     * clapInfo.
     */
    public static
    ClapState copy$default(ClapState clapUIState, boolean animRunning, ClapAnimInfo clapAnimInfo, boolean queueEmpty, int mask, Object obj) {
        if ((mask & 1) != 0) {
            animRunning = clapUIState.animRunning;
        }
        if ((mask & 2) != 0) {
            clapAnimInfo = clapUIState.clapInfo;
        }
        if ((mask & 4) != 0) {
            queueEmpty = clapUIState.queueEmpty;
        }
        return clapUIState.copy(animRunning, clapAnimInfo, queueEmpty);
    }

    public final ClapState copy( boolean animRunning, ClapAnimInfo clapAnimInfo, boolean queueEmpty) {
        return new ClapState(animRunning, clapAnimInfo, queueEmpty);
    }

    public final ClapAnimInfo getClapInfo() {
        return this.clapInfo;
    }

    public final boolean getQueueEmpty() {
        return this.queueEmpty;
    }

    public final boolean getAnimRunning() {
        return this.animRunning;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ClapState)) {
            return false;
        }
        ClapState clapUIState = (ClapState) obj;
        if (this.animRunning != clapUIState.animRunning) {
            return false;
        }
        if (!Intrinsics.areEqual(this.clapInfo, clapUIState.clapInfo)) {
            return false;
        }
        return this.queueEmpty == clapUIState.queueEmpty;
    }

    /**
     * Computes ((animRunning ? 1 : 0) * 31 + infoHash) * 31 + (queueEmpty ? 1 : 0), where null
     * info hashes to 0. For true, null, true this gives 31, then 961, then 962. It uses the same
     * three fields that equals compares.
     */
    @Override
    public int hashCode() {
        boolean animRunning = this.animRunning;
        boolean flag = animRunning;

        if(animRunning) {
            flag = true;
        }
        int result = flag ? 1 : 0;
        result *= 0x1f;
        ClapAnimInfo clapAnimInfo = this.clapInfo;
        int infoHash = 0;
        if (clapAnimInfo != null) {
            infoHash = clapAnimInfo.hashCode();
        }

        int prime = 0x1f;
        int partial = (result + infoHash) * prime;
        boolean queueEmpty = this.queueEmpty;
        boolean flag2 = queueEmpty;

        if (queueEmpty) {
            flag2 = true;
        }
        return partial + (flag2 ? 1 : 0);
    }

    @Override
    public String toString() {
        String str = "ClapUIState(isAnimRunning=" + this.animRunning + ", clapInfo=" + this.clapInfo + ", isQueueEmpty=" + this.queueEmpty + ")";
        return str;
    }

    public ClapState(boolean animRunning,
                     ClapAnimInfo clapAnimInfo,
                     boolean queueEmpty) {
        super();

        this.animRunning = animRunning;
        this.clapInfo = clapAnimInfo;
        this.queueEmpty = queueEmpty;
    }

    /**
     * Each set bit picks a default: bit 1 gives false, bit 2 gives null and bit 4 gives true, so
     * queueEmpty defaults to true.
     */
    public ClapState(boolean animRunning, ClapAnimInfo clapAnimInfo, boolean queueEmpty, int mask, DefaultConstructorMarker defaultConstructorMarker){
        this((mask & 1) != 0 ? false : animRunning, (mask & 2) != 0 ? null : clapAnimInfo, (mask & 4) != 0 ? true : queueEmpty);
    }
}
