/*
 * Describes one uploaded resource by zip flag, duration, type and URL, where only the URL is
 * checked for null. The values are final, and the item compares, hashes and prints by all four.
 */
package app.model;

import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;

public final class UploadResItem {

    @SerializedName("isInZip")
    private final boolean inZip;

    @SerializedName("resDuration")
    private final long duration;

    @SerializedName("resType")
    private final int type;

    @SerializedName("resUrl")
    private final String url;

    public UploadResItem(boolean inZip, long duration, int type, String resUrl) {
        // This check is what lets hashCode call url.hashCode without guarding against null.
        Intrinsics.checkNotNullParameter(resUrl, "resUrl");
        this.inZip = inZip;
        this.duration = duration;
        this.type = type;
        this.url = resUrl;
    }

    public final long getDuration() {
        return this.duration;
    }

    public final String getUrl() {
        return this.url;
    }

    public final boolean isInZip() {
        return this.inZip;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof UploadResItem)) {
            return false;
        }

        UploadResItem uploadResItem = (UploadResItem) obj;
        if (this.inZip != uploadResItem.inZip) {
            return false;
        }
        if (this.duration != uploadResItem.duration) {
            return false;
        }
        if (this.type != uploadResItem.type) {
            return false;
        }
        return Intrinsics.areEqual(this.url, uploadResItem.url);
    }

    @Override
    public int hashCode() {
        // Folds the fields with the multiply-by-31 scheme. For example, inZip true, duration 0,
        // type 0 and url "a" give ((1*31+0)*31+0)*31+97 = 29888.
        return ((((((this.inZip ? 1 : 0) * 31) + Long.hashCode(this.duration)) * 31) + this.type) * 31) + this.url.hashCode();
    }

    @Override
    public String toString() {
        return "UploadResItem(isInZip=" + this.inZip + ", resDuration=" + this.duration + ", resType=" + this.type + ", resUrl=" + this.url + ")";
    }

}
