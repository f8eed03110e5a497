/*
 * Read-only JSON model for a region entry; the annotations map its three fields to snake_case keys
 * for both Gson and Moshi. The class has no setters, so values come only from deserialization or
 * reflection.
 */
package app.region.lang;

import kotlin.jvm.internal.Intrinsics;

import com.squareup.moshi.Json;

import com.google.gson.annotations.SerializedName;

public final class AreaLangSet {
    @SerializedName("reg_region")
    @Json(name = "reg_region")
    private String regRegion;
    @SerializedName("reg_cc")
    @Json(name = "reg_cc")
    private String regCc;
    @SerializedName("reg_cc_name")
    @Json(name = "reg_cc_name")
    private String regCcName;

    public final String getRegCc() {
        return this.regCc;
    }

    public final String getRegCcName() {
        return this.regCcName;
    }

    public final String getRegRegion() {
        return this.regRegion;
    }

    /**
     * Value equality over all three fields; Intrinsics.areEqual treats two nulls as equal.
     */
    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof AreaLangSet)) {
            return false;
        }
        AreaLangSet areaLangSet = (AreaLangSet) other;
        return Intrinsics.areEqual(this.regRegion, areaLangSet.regRegion) && Intrinsics.areEqual(this.regCc, areaLangSet.regCc) && Intrinsics.areEqual(this.regCcName, areaLangSet.regCcName);
    }

    /**
     * Combines the three field hashes with the usual multiplier of 31, using 0 for null. With all
     * fields null, the result is 0. Because it uses the same fields as equals, equal objects hash
     * alike.
     */
    @Override
    public int hashCode() {
        String str = this.regRegion;
        int hashCode = (str != null ? str.hashCode() : 0) * 31;
        String str2 = this.regCc;
        int hashCode2 = (hashCode + (str2 != null ? str2.hashCode() : 0)) * 31;
        String str3 = this.regCcName;
        return hashCode2 + (str3 != null ? str3.hashCode() : 0);
    }

    @Override
    public String toString() {
        return "AreaLangSet(reg_region=" + this.regRegion + ", reg_cc=" + this.regCc + ", reg_cc_name=" + this.regCcName + ")";
    }
}
