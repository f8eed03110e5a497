/*
 * Wraps one required mic_control_uids string, checked non-null at construction and exposed through
 * a getter. It overrides neither equals nor hashCode, so two instances compare by identity even
 * when they hold the same string.
 */
package com.fensalin.singlite.deprecate.bean.party;

import kotlin.jvm.internal.Intrinsics;

import com.squareup.moshi.Json;

import com.google.gson.annotations.SerializedName;

public final class MicControlUids {
    @SerializedName("mic_control_uids")
    private final String micControlUids;

    public MicControlUids(
            @Json(name = "mic_control_uids") String mic_control_uids
    ) {
        Intrinsics.checkNotNullParameter(mic_control_uids, "mic_control_uids");
        this.micControlUids = mic_control_uids;
    }

    public final String getMicControlUids() {
        return micControlUids;
    }
}
