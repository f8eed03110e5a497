/*
 * Holds one EventFrequencyItem for each of nineteen named events, grouped under ktv_, live_ and
 * song_ keys, filled by Gson from the JSON key on each field. getByEvent turns a raw event name
 * into its item, using the same strings as those JSON keys, so a caller can go straight from an
 * event name to its settings. equals, hashCode and toString cover all nineteen fields in
 * declaration order. Any item is null when its key was missing from the JSON.
 */
package app.model;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

public final class EventFrequency {
    /**
     * Each field's JSON key is also the string getByEvent accepts for it. A new event needs both a
     * field here and a matching case in that switch, or lookups for it return null.
     */
    @SerializedName("ktv_chat")
    private EventFrequencyItem ktvChat;
    @SerializedName("ktv_collect")
    private EventFrequencyItem ktvCollect;
    @SerializedName("ktv_enter")
    private EventFrequencyItem ktvEnter;
    @SerializedName("ktv_gift")
    private EventFrequencyItem ktvGift;
    @SerializedName("ktv_leave")
    private EventFrequencyItem ktvLeave;
    @SerializedName("ktv_sing")
    private EventFrequencyItem ktvSing;
    /**
     * In the switch, "ktv_sing_finish" is matched as a whole string, so it never resolves to the
     * ktv_sing item.
     */
    @SerializedName("ktv_sing_finish")
    private EventFrequencyItem ktvSingFinish;
    @SerializedName("live_chat")
    private EventFrequencyItem liveChat;
    @SerializedName("live_collect")
    private EventFrequencyItem liveCollect;
    @SerializedName("live_enter")
    private EventFrequencyItem liveEnter;
    @SerializedName("live_gift")
    private EventFrequencyItem liveGift;
    @SerializedName("live_leave")
    private EventFrequencyItem liveLeave;
    @SerializedName("song_collect")
    private EventFrequencyItem songCollect;
    @SerializedName("song_comment")
    private EventFrequencyItem songComment;
    @SerializedName("song_enter")
    private EventFrequencyItem songEnter;
    @SerializedName("song_focus")
    private EventFrequencyItem songFocus;
    @SerializedName("song_gift")
    private EventFrequencyItem songGift;
    @SerializedName("song_like")
    private EventFrequencyItem songLike;
    @SerializedName("song_share")
    private EventFrequencyItem songShare;

    /**
     * The match is exact and case-sensitive: "live_gift" returns liveGift, while "LIVE_GIFT", an
     * unknown name or null returns null. A known name also returns null when the JSON lacked that
     * key, so a null result doesn't tell an unknown event from an unset one.
     */
    public final EventFrequencyItem getByEvent(String event) {
        // Null is tested first because a switch on a null String throws NullPointerException.
        if (event != null) {
            switch (event) {
                case "live_leave":
                    return this.liveLeave;
                case "live_enter":
                    return this.liveEnter;
                case "live_gift":
                    return this.liveGift;
                case "live_chat":
                    return this.liveChat;
                case "ktv_enter":
                    return this.ktvEnter;
                case "ktv_leave":
                    return this.ktvLeave;
                case "ktv_gift":
                    return this.ktvGift;
                case "ktv_chat":
                    return this.ktvChat;
                case "live_collect":
                    return this.liveCollect;
                case "ktv_sing":
                    return this.ktvSing;
                case "ktv_sing_finish":
                    return this.ktvSingFinish;
                case "song_focus":
                    return this.songFocus;
                case "song_gift":
                    return this.songGift;
                case "song_like":
                    return this.songLike;
                case "song_share":
                    return this.songShare;
                case "ktv_collect":
                    return this.ktvCollect;
                case "song_enter":
                    return this.songEnter;
                case "song_collect":
                    return this.songCollect;
                case "song_comment":
                    return this.songComment;
                // Names with no case fall out of the switch to the shared null return below.
                default:
                    break;
            }
        }
        return null;
    }

    /**
     * Compares all nineteen items in declaration order with null-safe equality, each item using
     * its own equals. The first differing item ends the check with false.
     */
    @Override // java.lang.Object
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof EventFrequency)) {
            return false;
        }
        EventFrequency to = (EventFrequency) other;
        if (!Intrinsics.areEqual(this.ktvChat, to.ktvChat)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.ktvCollect, to.ktvCollect)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.ktvEnter, to.ktvEnter)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.ktvGift, to.ktvGift)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.ktvLeave, to.ktvLeave)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.ktvSing, to.ktvSing)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.ktvSingFinish, to.ktvSingFinish)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.liveChat, to.liveChat)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.liveCollect, to.liveCollect)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.liveEnter, to.liveEnter)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.liveGift, to.liveGift)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.liveLeave, to.liveLeave)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.songCollect, to.songCollect)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.songComment, to.songComment)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.songEnter, to.songEnter)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.songFocus, to.songFocus)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.songGift, to.songGift)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.songLike, to.songLike)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.songShare, to.songShare)) {
            return false;
        }
        return true;
    }

    @Override // java.lang.Object
    public int hashCode() {
        // Folds item hashes in declaration order as h = h*31 + hash(item), with Objects.hashCode
        // giving 0 for null; an instance with every item null hashes to 0. The int arithmetic may
        // overflow and wrap, as usual for Java hash codes.
        int result = ((((Objects.hashCode(this.ktvChat) * 31) + Objects.hashCode(this.ktvCollect)) * 31) + Objects.hashCode(this.ktvEnter)) * 31;
        int hashCode = Objects.hashCode(this.ktvGift);
        // The nested parentheses continue the same fold from ktvGift through songShare. A new
        // field must be added to this chain and to equals together, so equal instances keep equal
        // hashes.
        return ((((((((((((((((((((((((((((((result + hashCode) * 31) + Objects.hashCode(this.ktvLeave)) * 31) + Objects.hashCode(this.ktvSing)) * 31) + Objects.hashCode(this.ktvSingFinish)) * 31) + Objects.hashCode(this.liveChat)) * 31) + Objects.hashCode(this.liveCollect)) * 31) + Objects.hashCode(this.liveEnter)) * 31) + Objects.hashCode(this.liveGift)) * 31) + Objects.hashCode(this.liveLeave)) * 31) + Objects.hashCode(this.songCollect)) * 31) + Objects.hashCode(this.songComment)) * 31) + Objects.hashCode(this.songEnter)) * 31) + Objects.hashCode(this.songFocus)) * 31) + Objects.hashCode(this.songGift)) * 31) + Objects.hashCode(this.songLike)) * 31) + Objects.hashCode(this.songShare);
    }

    /**
     * Each value is labelled with its JSON key, not the Java field name, so the output can be read
     * against the server data.
     */
    @Override // java.lang.Object
    public String toString() {
        return "EventFrequency(ktv_chat=" + this.ktvChat + ", ktv_collect=" + this.ktvCollect + ", ktv_enter=" + this.ktvEnter + ", ktv_gift=" + this.ktvGift + ", ktv_leave=" + this.ktvLeave + ", ktv_sing=" + this.ktvSing + ", ktv_sing_finish=" + this.ktvSingFinish + ", live_chat=" + this.liveChat + ", live_collect=" + this.liveCollect + ", live_enter=" + this.liveEnter + ", live_gift=" + this.liveGift + ", live_leave=" + this.liveLeave + ", song_collect=" + this.songCollect + ", song_comment=" + this.songComment + ", song_enter=" + this.songEnter + ", song_focus=" + this.songFocus + ", song_gift=" + this.songGift + ", song_like=" + this.songLike + ", song_share=" + this.songShare + ')';
    }
}
