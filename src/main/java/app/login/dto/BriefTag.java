/*
 * Immutable tag value that both Moshi and Gson can map from JSON through the paired annotations on
 * each field. Equality and hashing cover all four fields, type included, even though only tag,
 * background and icon have getters. The tag field is the only reference that must be non-null. The
 * nullable icon counts as 0 in the hash, and two null icons compare as equal.
 */
package app.login.dto;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import com.squareup.moshi.Json;

import com.google.gson.annotations.SerializedName;

public final class BriefTag {
    /**
     * The companion has no members and only exists to be referenced as a static singleton.
     */
    public static final Companion Companion = new Companion(null);
    @Json(name = "type")
@SerializedName("type")
    private final int type;
    @Json(name = "tag")
@SerializedName("tag")
    private final String tag;
    @Json(name = "background")
@SerializedName("background")
    private final int background;
    @Json(name = "icon")
@SerializedName("icon")
    private final Integer icon;

    /**
     * The constructor throws at once for a null tag. This keeps the later tag.hashCode() call in
     * hashCode from ever seeing null.
     */
    public BriefTag(int type, String tag, int background, Integer icon) {
        Intrinsics.checkNotNullParameter(tag, "tag");
        this.type = type;
        this.tag = tag;
        this.background = background;
        this.icon = icon;
    }

    public final int getBackground() {
        return this.background;
    }

    public final Integer getIcon() {
        return this.icon;
    }

    public final String getTag() {
        return this.tag;
    }

    @Override
    public int hashCode() {
        // Folds type, tag and background with the usual 31 multiplier and leaves the running value
        // multiplied by 31, ready for icon to be added.
        int hash = ((((Integer.hashCode(this.type) * 31) + this.tag.hashCode()) * 31) + Integer.hashCode(this.background)) * 31;
        Integer icon = this.icon;
        return hash + (icon == null ? 0 : icon.hashCode());
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof BriefTag)) {
            return false;
        }
        BriefTag briefTag = (BriefTag) obj;
        if (this.type != briefTag.type) {
            return false;
        }
        if (!Intrinsics.areEqual(this.tag, briefTag.tag)) {
            return false;
        }
        if (this.background != briefTag.background) {
            return false;
        }
        // areEqual treats two null icons as equal, which matches the null-as-0 rule in hashCode.
        return Intrinsics.areEqual(this.icon, briefTag.icon);
    }

    @Override
    public String toString() {
        return "BriefTag(type=" + this.type + ", tag=" + this.tag + ", background=" + this.background + ", icon=" + this.icon + ")";
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
