/*
 * Holds a user's id and avatar URL from JSON, and derives the URL of a smaller avatar variant.
 */
package home;

import com.google.gson.annotations.SerializedName;
import app.build.UrlConfig;
import kotlin.jvm.internal.Intrinsics;

public final class HomePlayer {
    @SerializedName("uid")
    private String uid;
    @SerializedName("headImg")
    private String headImg;

    public final String getHeadImg() {
        return this.headImg;
    }

    public final String getSmallHeadImg() {
        // A null or empty URL comes back unchanged, as does any URL for which
        // UrlConfig.isTrustedImageHost returns true. Any other URL gets the suffix, so a.jpg
        // becomes a.jpg_small. The null and length checks run first, so isTrustedImageHost never
        // receives null or an empty value.
        return (this.headImg == null || this.headImg.length() == 0 || UrlConfig.isTrustedImageHost(this.headImg)) ? this.headImg : this.headImg + "_small";
    }

    public final String getUid() {
        return this.uid;
    }

    public boolean equals(Object obj) {
        return this == obj || ((obj instanceof HomePlayer) && Intrinsics.areEqual(this.uid, ((HomePlayer) obj).uid) && Intrinsics.areEqual(this.headImg, ((HomePlayer) obj).headImg));
    }

    public int hashCode() {
        String str = this.uid;
        int hashCode = (str == null ? 0 : str.hashCode()) * 31;
        String str2 = this.headImg;
        // The uid hash times 31 plus the headImg hash, with nulls counting as 0.
        return hashCode + (str2 == null ? 0 : str2.hashCode());
    }

    public String toString() {
        return "HomePlayer(uid=" + this.uid + ", headImg=" + this.headImg + ')';
    }
}
