/*
 * Pairs a list of uploaded resource items with an MD5 string, both required non-null at
 * construction, and compares, hashes and prints by those two values.
 */
package app.model;

import java.util.List;
import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;

public final class UploadRes {
    @SerializedName("res")
    private final List<UploadResItem> resList;

    @SerializedName("resMd5")
    private final String resMd5;

    public UploadRes(List<UploadResItem> res, String resMd5) {
        // Rejects a null list or MD5 string at once, which lets hashCode call hashCode on both
        // fields without a null check.
        Intrinsics.checkNotNullParameter(res, "res");
        Intrinsics.checkNotNullParameter(resMd5, "resMd5");
        // The list is stored as passed, so later changes to it alter equality and the hash code.
        this.resList = res;
        this.resMd5 = resMd5;
    }

    public final List<UploadResItem> getRes() {
        return this.resList;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof UploadRes)) {
            return false;
        }

        UploadRes uploadRes = (UploadRes) obj;
        if (!Intrinsics.areEqual(this.resList, uploadRes.resList)) {
            return false;
        }
        return Intrinsics.areEqual(this.resMd5, uploadRes.resMd5);
    }

    @Override
    public int hashCode() {
        return (this.resList.hashCode() * 31) + this.resMd5.hashCode();
    }

    @Override
    public String toString() {
        return "UploadRes(res=" + this.resList + ", resMd5=" + this.resMd5 + ")";
    }

}
