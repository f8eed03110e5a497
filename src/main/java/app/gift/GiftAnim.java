/*
 * Holds the state of one gift effect: the gift to show, or null for none, and whether its effect
 * is running. GiftAnimHelper reads and clears both fields, so one instance is reused across plays.
 * Equality and hashing use both fields.
 */
package app.gift;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.bean.item.GiftInfo;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * 礼物动效
 *
 * @property gift  礼物信息
 * @property isPlaying 是否播放
 * */
public final class GiftAnim {
    private @Nullable GiftInfo gift;
    private boolean isPlaying;

    public GiftAnim(@Nullable GiftInfo gift, boolean isPlaying) {
        this.gift = gift;
        this.isPlaying = isPlaying;
    }

    // Bit 0 of defaults selects the default gift, bit 1 the default playing state.
    public GiftAnim(@Nullable GiftInfo gift, boolean isPlaying, int defaults, DefaultConstructorMarker marker) {
        // Example: defaults 3 builds (null, false) whatever is passed; defaults 2 keeps the given
        // gift but forces isPlaying to false; defaults 0 keeps both arguments.
        this((defaults & 1) != 0 ? null : gift, (defaults & 2) != 0 ? false : isPlaying);
    }

    public GiftAnim() {
        this(null, false);

    }

    @Nullable
    public final GiftInfo getGift() {
        return gift;
    }

    public final boolean isPlaying() {
        return isPlaying;
    }

    public final void setGift(@Nullable GiftInfo gift) {
        this.gift = gift;
    }

    public final void setPlaying(boolean playing) {
        isPlaying = playing;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof GiftAnim)) {
            return false;
        }
        GiftAnim other = (GiftAnim) obj;
        // Intrinsics.areEqual treats two null gifts as equal, so two empty, stopped instances
        // compare equal.
        if (!Intrinsics.areEqual(this.gift, other.gift)) {
            return false;
        }
        if (this.isPlaying != other.isPlaying) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = 0;
        // Example: a null gift with isPlaying true leaves 0 after this step and gives 31 * 0 + 1 =
        // 1 after the next.
        result = (31 * result) + (this.gift == null ? 0 : this.gift.hashCode());
        result = (31 * result) + (this.isPlaying ? 1 : 0);
        return result;
    }

    @NonNull
    @Override
    public String toString() {
        return "GiftAnim(gift=" + this.gift + ", isPlaying=" + this.isPlaying + ")";
    }
}
