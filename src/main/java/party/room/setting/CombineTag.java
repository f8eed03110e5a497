/*
 * Holds a KTagType list and a KTag and compares them by value. hashCode multiplies the list hash
 * by 31 and adds the tag hash, using 0 for a null field, and toString prints both fields.
 */
package party.room.setting;

import app.model.KTag;
import app.model.KTagType;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

/**
 * Two values are equal only when both allTag and myTag match through Intrinsics.areEqual, in step with hashCode.
 */
public final class CombineTag {
    /**
     * Either field may be null; equals, hashCode and toString all accept that.
     */
    private final List<KTagType> allTag;
    private final KTag myTag;

    public CombineTag(List<KTagType> list, KTag kTag) {
        this.allTag = list;
        this.myTag = kTag;
    }

    @Override // java.lang.Object
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CombineTag)) {
            return false;
        }
        CombineTag combineTag = (CombineTag) obj;
        // List equality follows element order, so the same tags in a different order make the two
        // values unequal.
        if (!Intrinsics.areEqual(this.allTag, combineTag.allTag)) {
            return false;
        }
        return Intrinsics.areEqual(this.myTag, combineTag.myTag);
    }

    @Override // java.lang.Object
    public int hashCode() {
        List<KTagType> list = this.allTag;
        int tagHash = 0;
        // Worked example: a list hash of 5 and a tag hash of 7 give 5*31+7 = 162; with both fields
        // null the result is 0.
        int hashCode = (list == null ? 0 : list.hashCode()) * 31;
        KTag kTag = this.myTag;
        if (kTag != null) {
            tagHash = kTag.hashCode();
        }
        return hashCode + tagHash;
    }

    @Override // java.lang.Object
    public String toString() {
        return "CombineTag(allTag=" + this.allTag + ", myTag=" + this.myTag + ")";
    }
}
