/*
 * Describes one recording material by duration, path, preview path and type. With no constructor
 * arguments or setters, its fields stay at their defaults unless filled reflectively, for instance
 * by Gson through the SerializedName keys. It compares by value over all four fields.
 */
package app.model;

import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;

public final class RecMaterial {

    @SerializedName("duration")
    private long duration;

    @SerializedName("path")
    private String path;

    @SerializedName("preview_path")
    private String previewPath;

    @SerializedName("type")
    private int type;

    public final long getDuration() {
        return this.duration;
    }

    public final String getPath() {
        return this.path;
    }

    public final String getPreviewPath() {
        return this.previewPath;
    }

    public final int getType() {
        return this.type;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RecMaterial)) {
            return false;
        }

        RecMaterial recMaterial = (RecMaterial) obj;
        if (this.duration != recMaterial.duration) {
            return false;
        }
        if (!Intrinsics.areEqual(this.path, recMaterial.path)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.previewPath, recMaterial.previewPath)) {
            return false;
        }
        return this.type == recMaterial.type;
    }

    @Override
    public int hashCode() {
        // Calls hashCode on path and previewPath directly, so both must be non-null here, unlike
        // equals, which accepts nulls.
        return (((((Long.hashCode(this.duration) * 31) + this.path.hashCode()) * 31) + this.previewPath.hashCode()) * 31) + this.type;
    }

    @Override
    public String toString() {
        // Prints previewPath under its serialized key preview_path.
        return "RecMaterial(duration=" + this.duration + ", path=" + this.path + ", preview_path=" + this.previewPath + ", type=" + this.type + ")";
    }
}
