/*
 * Immutable pair of a SendGift and a NobilityUpgrade, read from the send_gift and nobility_upgrade
 * keys. The two-argument constructor and copy both reject null. The no-argument constructor
 * instead passes mask 3, so the marker constructor fills both slots with freshly built default
 * objects before those checks run.
 */
package com.fensalin.singlite.deprecate.bean.party;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import com.squareup.moshi.Json;

import com.google.gson.annotations.SerializedName;

public final class RoomNoticeConfig {
    @SerializedName("send_gift")
    private final SendGift sendGift;
    @SerializedName("nobility_upgrade")
    private final NobilityUpgrade nobilityUpgrade;

    public RoomNoticeConfig() {
        // Mask 3 has both low bits set, so both null placeholders are replaced before the
        // two-argument constructor checks them; without the mask, its null checks would throw.
        this((SendGift) null, (NobilityUpgrade) null, 3, (DefaultConstructorMarker) null);
    }

    public final SendGift getSendGift() {
        return sendGift;
    }

    /**
     * Unlike the defaulting path, copy offers no fallback, so both arguments must be non-null.
     */
    public final RoomNoticeConfig copy(@Json(name = "send_gift") SendGift send_gift, @Json(name = "nobility_upgrade") NobilityUpgrade nobility_upgrade) {
        Intrinsics.checkNotNullParameter(send_gift, "send_gift");
        Intrinsics.checkNotNullParameter(nobility_upgrade, "nobility_upgrade");
        return new RoomNoticeConfig(send_gift, nobility_upgrade);
    }

    @Override
    public boolean equals(final Object o) {
        if(this == o) return true;
        if(!(o instanceof RoomNoticeConfig)) return false;

        final RoomNoticeConfig roomNoticeConfig = (RoomNoticeConfig) o;
        if(!Intrinsics.areEqual(sendGift, roomNoticeConfig.sendGift)) return false;
        if(!Intrinsics.areEqual(nobilityUpgrade, roomNoticeConfig.nobilityUpgrade)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // Needs no null guard, because every constructor path checks or replaces both fields
        // before assigning them.
        return (31 * sendGift.hashCode()) + nobilityUpgrade.hashCode();
    }

    @Override
    public String toString() {
        return "RoomNoticeConfig(send_gift=" + sendGift + ", nobility_upgrade=" + nobilityUpgrade + ")";
    }

    public RoomNoticeConfig(@Json(name = "send_gift") SendGift send_gift, @Json(name = "nobility_upgrade") NobilityUpgrade nobility_upgrade) {
        Intrinsics.checkNotNullParameter(send_gift, "send_gift");
        Intrinsics.checkNotNullParameter(nobility_upgrade, "nobility_upgrade");
        this.sendGift = send_gift;
        this.nobilityUpgrade = nobility_upgrade;
    }

    public RoomNoticeConfig(SendGift sendGift, NobilityUpgrade nobilityUpgrade, int i, DefaultConstructorMarker defaultConstructorMarker) {
        // The bit with value 1 builds a new SendGift through its own marker constructor with mask
        // 15, and the bit with value 2 builds a NobilityUpgrade with mask 1, giving enable false.
        // Each call creates new instances, so defaults are never shared between configs.
        this((i & 1) != 0 ? new SendGift(false, false, 0, false, 15, (DefaultConstructorMarker) null) : sendGift, (i & 2) != 0 ? new NobilityUpgrade(false, 1, (DefaultConstructorMarker) null) : nobilityUpgrade);
    }
}
