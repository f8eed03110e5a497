/*
 * Gson model for a mall panel page: the props to show, the category tabs, and which category is
 * selected.
 */
package app.gift.model;

import com.fensalin.singlite.function.props.model.MallProp;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class MallPanelData {
    @SerializedName("item_list")
    private List<MallProp> itemList;
    @SerializedName("item_type_list")
    private List<ItemType> itemTypeList;
    /**
     * Category code of the selected tab; 0 when the JSON omits it.
     */
    @SerializedName("selected_item_type")
    private int selectedItemType;

    public List<MallProp> getItemList() {
        return itemList;
    }

    public List<ItemType> getItemTypeList() {
        return itemTypeList;
    }

    public int getSelectedItemType() {
        return selectedItemType;
    }
}
