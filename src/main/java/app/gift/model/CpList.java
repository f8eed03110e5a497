/*
 * Gson model holding the two items of a pair, compared and hashed by value.
 */
package app.gift.model;

import kotlin.jvm.internal.Intrinsics;
import com.google.gson.annotations.SerializedName;

public final class CpList {

    @SerializedName("a_item")
    private CpItem aItem;

    @SerializedName("b_item")
    private CpItem bItem;


    /**
     * Each side is compared through CpItem.equals, and two missing items count as equal. Order
     * matters, so swapping the a and b items makes lists differ.
     */
    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof CpList)) return false;
        CpList that = (CpList) other;
        if (!Intrinsics.areEqual(aItem, that.aItem)) return false;
        if (!Intrinsics.areEqual(bItem, that.bItem)) return false;
        return true;
    }

    /**
     * A null side counts as 0, so a list holding only bItem hashes to that item's own hash.
     */
    @Override
    public int hashCode() {
        int hashCode = aItem == null ? 0 : aItem.hashCode();
        hashCode = hashCode * 31 + (bItem == null ? 0 : bItem.hashCode());
        return hashCode;
    }

    @Override
    public String toString() {
        return "CpList(a_item=" + aItem + ", b_item=" + bItem + ")";
    }
}
