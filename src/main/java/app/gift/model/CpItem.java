/*
 * Gson model for one item of a pair, with value equality over its three fields.
 */
package app.gift.model;

import kotlin.jvm.internal.Intrinsics;
import com.google.gson.annotations.SerializedName;

public final class CpItem {

    @SerializedName("preview_img")
    private String previewImg;

    @SerializedName("item_id")
    private int itemId;

    @SerializedName("item_type")
    private int itemType;

    /**
     * previewImg is compared null-safely through Intrinsics.areEqual, so two items with null
     * images are equal when their id and type match.
     */
    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof CpItem)) return false;

        CpItem otherItem = (CpItem) other;

        if (!Intrinsics.areEqual(previewImg, otherItem.previewImg)) return false;

        if (itemId != otherItem.itemId) return false;

        return itemType == otherItem.itemType;
    }

    /**
     * Builds a 31-based hash in equals order: previewImg null, itemId 2 and itemType 3 give 31*0+2
     * = 2, then 31*2+3 = 65.
     */
    @Override
    public int hashCode() {
        int result = previewImg != null ? previewImg.hashCode() : 0;
        result = 31 * result + itemId;
        result = 31 * result + itemType;
        return result;
    }

    @Override
    public String toString() {
        return "CpItem(preview_img=" + previewImg + ", item_id=" + itemId + ", item_type=" + itemType + ")";
    }
}
