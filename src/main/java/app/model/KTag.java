/*
 * Gson-mapped id and tag-text pair with value equality: two tags are equal only when both the id
 * and the text match.
 */
package app.model;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class KTag {
    @SerializedName("id")
    private int id;
    @SerializedName("tag")
    private String tag;

    public final int getId() {
        return this.id;
    }

    public final String getTag() {
        return this.tag;
    }

    @Override // java.lang.Object
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof KTag)) {
            return false;
        }
        KTag to = (KTag) other;
        if (this.id != to.id) {
            return false;
        }
        if (!Intrinsics.areEqual(this.tag, to.tag)) {
            return false;
        }
        return true;
    }

    /**
     * Computes id*31 plus the tag's hash, with a null tag counting as 0. For example, id 2 with a
     * null tag hashes to 62.
     */
    @Override // java.lang.Object
    public int hashCode() {
        int result = this.id * 31;
        String str = this.tag;
        return result + (str == null ? 0 : str.hashCode());
    }

    @Override // java.lang.Object
    public String toString() {
        return "KTag(id=" + this.id + ", tag=" + this.tag + ')';
    }
}
