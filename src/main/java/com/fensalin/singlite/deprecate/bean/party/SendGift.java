/*
 * Immutable gift-sending settings mapped through the SerializedName keys, with value equality over
 * all four fields. The no-arg constructor calls the masked constructor with mask 15. That mask
 * sets bits 1, 2, 4 and 8, so every argument takes its default: false, false, threshold 100,
 * false.
 */
package com.fensalin.singlite.deprecate.bean.party;

import com.squareup.moshi.Json;
import kotlin.jvm.internal.DefaultConstructorMarker;
import com.google.gson.annotations.SerializedName;

public final class SendGift {
    @SerializedName(value = "enable")
    private final boolean enabled;
    @SerializedName(value = "burst_enable")
    private final boolean burstEnable;
    @SerializedName(value = "threshold")
    private final int threshold;
    @SerializedName(value = "burst_fragment")
    private final boolean burstFragment;

    public SendGift() {
        this(false, false, 0, false, 15, null);
    }

    public final boolean getBurstEnable() {
        return this.burstEnable;
    }

    /**
     * Builds a new instance from the four arguments alone and takes no value from this one.
     */
    public final SendGift copy(@Json(name="enable") boolean enabled, @Json(name="burst_enable") boolean burstEnable, @Json(name="threshold") int threshold, @Json(name="burst_fragment") boolean burstFragment) {
        return new SendGift(enabled, burstEnable, threshold, burstFragment);
    }

    @Override
    public boolean equals(Object obj) {
        // Compares the four fields in order and returns at the first mismatch. Equal objects also
        // get equal hashCode values.
        boolean result = true;
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SendGift)) {
            return false;
        }
        SendGift gift = (SendGift) obj;
        if (this.enabled != gift.enabled) {
            return false;
        }
        if (this.burstEnable != gift.burstEnable) {
            return false;
        }
        if (this.threshold != gift.threshold) {
            return false;
        }
        if (this.burstFragment != gift.burstFragment) {
            result = false;
        }
        return result;
    }

    @Override
    public int hashCode() {
        boolean enabled = this.enabled;
        int i = 1;
        // The steps with i leave it 1 when burstEnable is true and 0 otherwise. The result is
        // ((enabled*31 + burst)*31 + threshold)*31 + fragment. For true, false, 100, false the
        // running value is 31, 961, 1061, then 32891.
        int hashCode = (enabled ? 1 : 0) * 31;
        boolean burstEnable = this.burstEnable;
        if (!burstEnable) {
            i = burstEnable ? 1 : 0;
        }
        return ((((hashCode + i) * 31) + this.threshold) * 31) + (this.burstFragment ? 1 : 0);
    }

    @Override
    public String toString() {
        return "SendGift(enable=" + this.enabled + ", burst_enable=" + this.burstEnable + ", threshold=" + this.threshold + ", burst_fragment=" + this.burstFragment + ")";
    }

    public SendGift(@Json(name="enable") boolean enabled, @Json(name="burst_enable") boolean burstEnable, @Json(name="threshold") int threshold, @Json(name="burst_fragment") boolean burstFragment) {
        this.enabled = enabled;
        this.burstEnable = burstEnable;
        this.threshold = threshold;
        this.burstFragment = burstFragment;
    }

    // Each set bit of mask replaces the matching argument with its default value.
    public SendGift(boolean enabled, boolean burstEnable, int threshold, boolean burstFragment, int mask, DefaultConstructorMarker marker) {
        // Bit 1 covers enabled, 2 covers burstEnable, 4 covers threshold with default 100, and 8
        // covers burstFragment. The marker argument is never read.
        this((mask & 1) != 0 ? false : enabled, (mask & 2) != 0 ? false : burstEnable, (mask & 4) != 0 ? 100 : threshold, (mask & 8) != 0 ? false : burstFragment);
    }
}
