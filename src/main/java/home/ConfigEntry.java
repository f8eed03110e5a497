/*
 * Carries one home-screen config entry as parsed from JSON by Gson. Each field is filled from the
 * key named in its SerializedName. Gson uses the implicit no-argument constructor and then sets
 * the private fields, so keys missing from the JSON leave strings null and specialFlag at 0.
 * Instances compare, hash and print by all six fields.
 */
package home;

import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class ConfigEntry {

    public static final Companion Companion = new Companion(null);
    @SerializedName("id")
    private String configId;
    @SerializedName("name")
    private String name;
    @SerializedName("icon_url")
    private String iconUrl;
    @SerializedName("ratioStr")
    private String ratioStr;
    @SerializedName("jump_url")
    private String jumpUrl;
    @SerializedName("special_flag")
    private int specialFlag;

    public final String getIconUrl() {
        return this.iconUrl;
    }

    public final String getConfigId() {
        return this.configId;
    }

    public final String getJumpUrl() {
        return this.jumpUrl;
    }

    public final String getName() {
        return this.name;
    }

    public final String getRatioStr() {
        return this.ratioStr;
    }

    public final int getSpecialFlag() {
        return this.specialFlag;
    }

    /**
     * Holds no state and no methods. The single static Companion instance is created through the
     * marker constructor.
     */
    public final static class Companion {

        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }

    public boolean equals(Object obj) {
        // Two entries are equal only when every field matches. Strings are compared with null-safe
        // equality.
        return this == obj || ((obj instanceof ConfigEntry) && Intrinsics.areEqual(this.configId, ((ConfigEntry) obj).configId) && Intrinsics.areEqual(this.name, ((ConfigEntry) obj).name) && Intrinsics.areEqual(this.iconUrl, ((ConfigEntry) obj).iconUrl) && Intrinsics.areEqual(this.ratioStr, ((ConfigEntry) obj).ratioStr) && Intrinsics.areEqual(this.jumpUrl, ((ConfigEntry) obj).jumpUrl) && this.specialFlag == ((ConfigEntry) obj).specialFlag);
    }

    public int hashCode() {
        // Folds the fields with the 31 multiplier in declaration order. Null strings contribute 0,
        // and specialFlag is added last unchanged, so an entry with every field unset hashes to 0.
        return ((((((((((this.configId == null ? 0 : this.configId.hashCode()) * 31) + (this.name == null ? 0 : this.name.hashCode())) * 31) + (this.iconUrl == null ? 0 : this.iconUrl.hashCode())) * 31) + (this.ratioStr == null ? 0 : this.ratioStr.hashCode())) * 31) + (this.jumpUrl == null ? 0 : this.jumpUrl.hashCode())) * 31) + this.specialFlag;
    }

    public String toString() {
        // The labels use the JSON key names rather than the field names, so configId prints as id.
        return "ConfigEntry(id=" + this.configId + ", name=" + this.name + ", icon_url=" + this.iconUrl + ", ratioStr=" + this.ratioStr + ", jump_url=" + this.jumpUrl + ", special_flag=" + this.specialFlag + ')';
    }
}
