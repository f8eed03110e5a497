/*
 * Immutable holder for a single enable flag. The no-argument constructor defaults it to false by
 * passing mask 1 to the marker constructor, which then picks false over the placeholder.
 */
package com.fensalin.singlite.deprecate.bean.party;

import kotlin.jvm.internal.DefaultConstructorMarker;

import com.squareup.moshi.Json;

import com.google.gson.annotations.SerializedName;

public final class NobilityUpgrade {
    @SerializedName("enable")
    private final boolean enable;

    public NobilityUpgrade() {
        // The false passed here is only a placeholder; mask 1 makes the marker constructor
        // substitute its own default.
        this(false, 1, null);
    }

    public final NobilityUpgrade copy(
            @Json(name = "enable") boolean enable
    ) {
        return new NobilityUpgrade(enable);
    }

    @Override
    public boolean equals(final Object o) {
        if(this == o) return true;
        if(!(o instanceof NobilityUpgrade)) return false;

        final NobilityUpgrade nobilityUpgrade = (NobilityUpgrade) o;
        if(enable != nobilityUpgrade.enable) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // Returns 1 for true and 0 for false; the second step maps any nonzero value to 1, which
        // for a boolean leaves the result unchanged.
        final int result = enable ? 1 : 0;
        return result != 0 ? 1 : result;
    }

    @Override
    public String toString() {
        return "NobilityUpgrade(enable=" + enable + ")";
    }

    public NobilityUpgrade(
            @Json(name = "enable") boolean enable
    ) {
        this.enable = enable;
    }

    public NobilityUpgrade(boolean enable, int i, DefaultConstructorMarker defaultConstructorMarker) {
        // The bit with value 1 marks enable as omitted and selects false; when it is clear, the
        // passed argument is used.
        this((i & 1) != 0 ? false : enable);
    }
}
