/*
 * Gson model of a target family, identified by id and name, with value equality.
 */
package app.gift.model;

import kotlin.jvm.internal.Intrinsics;
import com.google.gson.annotations.SerializedName;

public final class ToFamily {

    @SerializedName("fid")
    private int familyId;

    @SerializedName("fname")
    private String familyName;

    public final String getFamilyName() {
        return familyName;
    }

    /**
     * The id is compared first. The name check is null-safe, so two unnamed families with the same
     * id are equal.
     */
    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof ToFamily)) return false;
        ToFamily otherToFamily = (ToFamily) other;
        if (familyId != otherToFamily.familyId) return false;
        if (!Intrinsics.areEqual(familyName, otherToFamily.familyName)) return false;
        return true;
    }

    /**
     * The hash follows equals order: fid 5 with a null name gives 31*5 + 0 = 155.
     */
    @Override
    public int hashCode() {
        int result = familyId;
        result = 31 * result + (familyName == null ? 0 : familyName.hashCode());
        return result;
    }

    @Override
    public String toString() {
        return "ToFamily(fid=" + familyId + ", fname=" + familyName + ")";
    }
}
