/*
 * Groups a list of KTag items under one tag-type name, with a selection flag. Gson fills tagType
 * and tags from their keys. equals and hashCode include the flag, so the selection state is part
 * of the value.
 */
package app.model;

import java.util.List;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class KTagType {
    @SerializedName("tagType")
    private String tagType;
    @SerializedName("tags")
    private List<KTag> tags;
    /**
     * Because this flag is part of equals and hashCode, two groups with the same name and tags
     * differ when only their selection differs.
     */
    private boolean isSelected;

    public final String getTagType() {
        return this.tagType;
    }

    public final List<KTag> getTags() {
        return this.tags;
    }

    @Override // java.lang.Object
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof KTagType)) {
            return false;
        }
        KTagType to = (KTagType) other;
        // The tags lists compare element by element in order, through KTag.equals.
        if (!Intrinsics.areEqual(this.tagType, to.tagType)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.tags, to.tags)) {
            return false;
        }
        if (this.isSelected != to.isSelected) {
            return false;
        }
        return true;
    }

    @Override // java.lang.Object
    public int hashCode() {
        int result = (((this.tagType == null ? 0 : this.tagType.hashCode()) * 31) + (this.tags == null ? 0 : this.tags.hashCode())) * 31;
        boolean selected = this.isSelected;
        if (selected) {
            selected = true;
        }
        // The flag adds 1 when selected and 0 otherwise, on top of the folded name and tag-list
        // hashes.
        return result + (selected ? 1 : 0);
    }

    @Override // java.lang.Object
    public String toString() {
        return "KTagType(tagType=" + this.tagType + ", tags=" + this.tags + ", isSelected=" + this.isSelected + ')';
    }
}
