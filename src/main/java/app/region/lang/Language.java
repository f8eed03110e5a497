/*
 * Read-only JSON model for a language option, mapped for Gson and Moshi. is_default is stored as
 * an int, so a missing key leaves it 0.
 */
package app.region.lang;

import kotlin.jvm.internal.Intrinsics;

import com.squareup.moshi.Json;

import com.google.gson.annotations.SerializedName;

public final class Language {
    @SerializedName("name")
    @Json(name = "name")
    private String name;
    @SerializedName("is_default")
    @Json(name = "is_default")
    private int isDefault;
    @SerializedName("value")
    @Json(name = "value")
    private String value;
    @SerializedName("sub_name")
    @Json(name = "sub_name")
    private String subName;

    public final String getValue() {
        return this.value;
    }

    public final String getName() {
        return this.name;
    }

    public final String getSubName() {
        return this.subName;
    }

    public final int getIsDefault() {
        return this.isDefault;
    }

    /**
     * Compares the three strings null-safely and the isDefault flag numerically; all four must
     * match.
     */
    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Language)) {
            return false;
        }
        Language language = (Language) other;
        return Intrinsics.areEqual(this.name, language.name) && Intrinsics.areEqual(this.subName, language.subName) && Intrinsics.areEqual(this.value, language.value) && this.isDefault == language.isDefault;
    }

    /**
     * Hashes name, subName and value with a multiplier of 31, counting null as 0, then adds
     * isDefault unchanged. With all strings null and isDefault set to 1, the result is 1.
     */
    @Override
    public int hashCode() {
        String str = this.name;
        int hashCode = (str != null ? str.hashCode() : 0) * 31;
        String str2 = this.subName;
        int hashCode2 = (hashCode + (str2 != null ? str2.hashCode() : 0)) * 31;
        String str3 = this.value;
        return ((hashCode2 + (str3 != null ? str3.hashCode() : 0)) * 31) + this.isDefault;
    }

    @Override
    public String toString() {
        return "Language(name=" + this.name + ", sub_name=" + this.subName + ", langCode=" + this.value + ", is_default=" + this.isDefault + ")";
    }
}
