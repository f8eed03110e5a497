/*
 * Holds three pay entrance links, one per placement ("ktv_hook", "live_hook", "ktv_panel"), which
 * Gson fills through the SerializedName keys; the getters return them as read, so any may be null
 * when its key is absent. equals, hashCode and toString each use all three fields, and each allows
 * nulls.
 */
package app.pay;

import kotlin.jvm.internal.Intrinsics;

import com.google.gson.annotations.SerializedName;

/**
 * The pay entrance links per placement, read from the links object.
 */
public final class PayLinks {
    @SerializedName("ktv_hook")
    private String ktvHook;

    @SerializedName("live_hook")
    private String liveHook;

    @SerializedName("ktv_panel")
    private String ktvPanel;

    public final String getKtvHook() {
        return this.ktvHook;
    }

    public final String getKtvPanel() {
        return this.ktvPanel;
    }

    public final String getLiveHook() {
        return this.liveHook;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof PayLinks)) {
            return false;
        }
        PayLinks it = (PayLinks) other;
        // Intrinsics.areEqual counts two nulls as equal, so two objects that both lack a link
        // still match on it.
        return Intrinsics.areEqual(this.ktvHook, it.ktvHook) && Intrinsics.areEqual(this.liveHook, it.liveHook)
                && Intrinsics.areEqual(this.ktvPanel, it.ktvPanel);
    }

    public int hashCode() {
        // A null field hashes as 0, and multiplying by 31 folds the three fields in order, ktvHook
        // first.
        int result = this.ktvHook != null ? this.ktvHook.hashCode() : 0;
        result = result * 31 + (this.liveHook != null ? this.liveHook.hashCode() : 0);
        return result * 31 + (this.ktvPanel != null ? this.ktvPanel.hashCode() : 0);
    }

    public String toString() {
        return "PayLinks(ktv_hook=" + this.ktvHook + ", live_hook=" + this.liveHook + ", ktv_panel=" + this.ktvPanel + ')';
    }
}
