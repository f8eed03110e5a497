/*
 * Gson-mapped set of seven string lists, keyed by JSON names for ktv, live and song hooks and
 * panels, plus other. There are no setters, so the lists come only from deserialization. Equality
 * and hashCode cover all seven lists by value.
 */
package app.pay;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import com.google.gson.annotations.SerializedName;

public final class PayUserPattern {
    @SerializedName("ktv_hook")
    private List<String> ktvHook;

    @SerializedName(value = "live_hook")
    private List<String> liveHook;

    @SerializedName(value = "ktv_panel")
    private List<String> ktvPanel;

    @SerializedName(value = "live_panel")
    private List<String> livePanel;

    @SerializedName(value = "song_panel")
    private List<String> songPanel;

    @SerializedName(value = "song_hook")
    private List<String> songHook;

    @SerializedName(value = "other")
    private List<String> other;

    public final List<String> getKtvHook() {
        return this.ktvHook;
    }

    public final List<String> getKtvPanel() {
        return this.ktvPanel;
    }

    public final List<String> getLiveHook() {
        return this.liveHook;
    }

    public final List<String> getLivePanel() {
        return this.livePanel;
    }

    public final List<String> getOther() {
        return this.other;
    }

    /**
     * Lists are compared in declaration order with Intrinsics.areEqual, which treats two nulls as
     * equal and otherwise uses List.equals, so the elements must match in order.
     */
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }

        if (!(other instanceof PayUserPattern)) {
            return false;
        }

        PayUserPattern it = (PayUserPattern) other;
        if (!Intrinsics.areEqual(this.ktvHook, it.ktvHook)) {
            return false;
        }

        if (!Intrinsics.areEqual(this.liveHook, it.liveHook)) {
            return false;
        }

        if (!Intrinsics.areEqual(this.ktvPanel, it.ktvPanel)) {
            return false;
        }

        if (!Intrinsics.areEqual(this.livePanel, it.livePanel)) {
            return false;
        }

        if (!Intrinsics.areEqual(this.songPanel, it.songPanel)) {
            return false;
        }

        if (!Intrinsics.areEqual(this.songHook, it.songHook)) {
            return false;
        }

        if (!Intrinsics.areEqual(this.other, it.other)) {
            return false;
        }

        return true;
    }

    public final List<String> getSongHook() {
        return this.songHook;
    }

    public final List<String> getSongPanel() {

        return this.songPanel;
    }

    public int hashCode() {
        // Folds the seven list hashes in declaration order, multiplying by 31 before adding each
        // next list, which makes the result depend on list order as well as content.
        return (((((this.ktvHook.hashCode() * 31 + this.liveHook.hashCode()) * 31 + this.ktvPanel.hashCode()) * 31 + this.livePanel.hashCode()) * 31 + this.songPanel.hashCode()) * 31 + this.songHook.hashCode()) * 31 + this.other.hashCode();
    }

    /**
     * Labels use the JSON key names, so the output matches the server's field naming.
     */
    public String toString() {
        return "PayUserPattern(ktv_hook=" + this.ktvHook + ", live_hook=" + this.liveHook + ", ktv_panel=" + this.ktvPanel + ", live_panel=" + this.livePanel + ", song_panel=" + this.songPanel + ", song_hook=" + this.songHook + ", other=" + this.other + ')';
    }
}
