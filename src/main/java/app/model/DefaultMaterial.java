/*
 * Gson-mapped value with a duration, a remote path and a local path, exposed through getters only,
 * with value equality across all three fields.
 */
package app.model;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class DefaultMaterial {
    @SerializedName("duration")
    private long duration;
    @SerializedName("path")
    private String path;
    @SerializedName("localPath")
    private String localPath;

    public final long getDuration() {
        return this.duration;
    }

    public final String getLocalPath() {
        return this.localPath;
    }

    public final String getPath() {
        return this.path;
    }

    /**
     * Equal when the durations match and both path strings are equal. Null equals only null, so a
     * null localPath never matches a set one.
     */
    @Override // java.lang.Object
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof DefaultMaterial)) {
            return false;
        }
        DefaultMaterial to = (DefaultMaterial) other;
        if (this.duration != to.duration) {
            return false;
        }
        if (!Intrinsics.areEqual(this.path, to.path)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.localPath, to.localPath)) {
            return false;
        }
        return true;
    }

    /**
     * Mixes the same three fields that equals compares, as (hash(duration)*31 + hash(path))*31 +
     * hash(localPath), with null counting as 0. Equal instances therefore always hash alike.
     */
    @Override // java.lang.Object
    public int hashCode() {
        int result = ((Long.hashCode(this.duration) * 31) + (this.path == null ? 0 : this.path.hashCode())) * 31;
        String str = this.localPath;
        return result + (str == null ? 0 : str.hashCode());
    }

    @Override // java.lang.Object
    public String toString() {
        return "DefaultMaterial(duration=" + this.duration + ", path=" + this.path + ", localPath=" + this.localPath + ')';
    }
}
