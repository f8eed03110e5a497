/*
 * Read-only JSON model for a country or area with icon, name, value and sub_name keys, mapped for
 * both Gson and Moshi. toString labels value as regionCode.
 */
package app.region.lang;

import kotlin.jvm.internal.Intrinsics;

import com.squareup.moshi.Json;

import com.google.gson.annotations.SerializedName;

public final class CountryOrArea {
    @SerializedName("icon")
    @Json(name = "icon")
    private String icon;
    @SerializedName("name")
    @Json(name = "name")
    private String name;
    @SerializedName("value")
    @Json(name = "value")
    private String value;
    @SerializedName("sub_name")
    @Json(name = "sub_name")
    private String subName;

    public final String getIcon() {
        return this.icon;
    }

    public final String getName() {
        return this.name;
    }

    public final String getValue() {
        return this.value;
    }

    public final String getSubName() {
        return this.subName;
    }

    /**
     * Equal when all four fields match, compared in the order name, subName, value, icon; nulls
     * match nulls.
     */
    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof CountryOrArea)) {
            return false;
        }
        CountryOrArea countryOrArea = (CountryOrArea) other;
        return Intrinsics.areEqual(this.name, countryOrArea.name) && Intrinsics.areEqual(this.subName, countryOrArea.subName) && Intrinsics.areEqual(this.value, countryOrArea.value) && Intrinsics.areEqual(this.icon, countryOrArea.icon);
    }

    /**
     * Folds the same four fields in the same order as equals, multiplying by 31 between steps and
     * counting null as 0. Equal objects therefore hash alike, and reordering the fields here would
     * change every hash.
     */
    @Override
    public int hashCode() {
        String str = this.name;
        int hashCode = (str != null ? str.hashCode() : 0) * 31;
        String str2 = this.subName;
        int hashCode2 = (hashCode + (str2 != null ? str2.hashCode() : 0)) * 31;
        String str3 = this.value;
        int hashCode3 = (hashCode2 + (str3 != null ? str3.hashCode() : 0)) * 31;
        String str4 = this.icon;
        return hashCode3 + (str4 != null ? str4.hashCode() : 0);
    }

    @Override
    public String toString() {
        return "CountryOrArea(name=" + this.name + ", sub_name=" + this.subName + ", regionCode=" + this.value + ", icon=" + this.icon + ")";
    }
}
