/*
 * Gson model of one mall item category, with its display name and a has-new flag.
 */
package app.gift.model;

import com.google.gson.annotations.SerializedName;

public class ItemType {
    @SerializedName("item_type")
    private int itemType;
    @SerializedName("item_type_name")
    private String itemTypeName;
    @SerializedName("has_new")
    private int hasNew;

    public int getHasNew() {
        return hasNew;
    }

    public int getItemType() {
        return itemType;
    }
}
