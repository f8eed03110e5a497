/*
 * Holds a colour theme read by Gson: a numeric id and three colour strings, the background, the
 * tag-name text and the sub-tag background. The full constructor refuses null for any colour. The
 * mask constructor supplies "#705EC7" for the first two colours and "#A3A2FA" for the third, and
 * the no-arg constructor takes every default. equals and hashCode cover all four fields.
 */
package home;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import com.google.gson.annotations.SerializedName;

public final class HomeRoomTheme {
    @SerializedName("id")
    private int id;

    @SerializedName("bgColorHex")
    private String bgColorHex;

    @SerializedName("tagNameTextColorHex")
    private String tagNameTextColorHex;

    @SerializedName("subTagBgColorHex")
    private String subTagBgColorHex;

    public HomeRoomTheme() {
        // 15 sets bits 1, 2, 4 and 8, so id becomes 0 and all three colours take their default
        // strings.
        this(0, null, null, null, 15, null);
    }

    public final String getBgColorHex() {
        return this.bgColorHex;
    }

    public final int getId() {
        return this.id;
    }

    public final String getSubTagBgColorHex() {
        return this.subTagBgColorHex;
    }

    public final String getTagNameTextColorHex() {
        return this.tagNameTextColorHex;
    }

    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof home.HomeRoomTheme)) return false;
        home.HomeRoomTheme homeRoomTheme = (home.HomeRoomTheme) other;
        if (this.id != homeRoomTheme.id) return false;
        String bgColorHex = this.bgColorHex;
        if (!Intrinsics.areEqual(bgColorHex, homeRoomTheme.bgColorHex)) return false;
        String tagNameTextColorHex = this.tagNameTextColorHex;
        if (!Intrinsics.areEqual(tagNameTextColorHex, homeRoomTheme.tagNameTextColorHex)) return false;
        String subTagBgColorHex = this.subTagBgColorHex;
        if (!Intrinsics.areEqual(subTagBgColorHex, homeRoomTheme.subTagBgColorHex)) return false;
        return true;
    }

    public int hashCode() {
        // Calls hashCode on each string without a null guard, relying on the full constructor's
        // non-null checks; the id is the first term folded by 31.
        return (((((this.id * 31) + this.bgColorHex.hashCode()) * 31) + this.tagNameTextColorHex.hashCode()) * 31) + this.subTagBgColorHex.hashCode();
    }

    public String toString() {
        return "HomeRoomTheme(id=" + this.id + ", bgColorHex=" + this.bgColorHex + ", tagNameTextColorHex=" + this.tagNameTextColorHex + ", subTagBgColorHex=" + this.subTagBgColorHex + ")";
    }

    public HomeRoomTheme(int id, String bgColorHex, String tagNameTextColorHex, String subTagBgColorHex) {
        super();
        // All three checks run before any assignment, so a null colour throws and leaves no theme
        // behind.
        Intrinsics.checkNotNullParameter(bgColorHex, "bgColorHex");
        Intrinsics.checkNotNullParameter(tagNameTextColorHex, "tagNameTextColorHex");
        Intrinsics.checkNotNullParameter(subTagBgColorHex, "subTagBgColorHex");
        this.id = id;
        this.bgColorHex = bgColorHex;
        this.tagNameTextColorHex = tagNameTextColorHex;
        this.subTagBgColorHex = subTagBgColorHex;
    }

    // Default-arguments constructor: each set bit in mask selects the default for that parameter
    public HomeRoomTheme(int id, String bgColorHex, String tagNameTextColorHex, String subTagBgColorHex, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? 0 : id, (mask & 2) != 0 ? "#705EC7" : bgColorHex, (mask & 4) != 0 ? "#705EC7" : tagNameTextColorHex, (mask & 8) != 0 ? "#A3A2FA" : subTagBgColorHex);
    }
}
