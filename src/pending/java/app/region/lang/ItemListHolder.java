package app.region.lang;

import java.util.List;

import qp.e_2;

import com.google.gson.annotations.SerializedName;

/**
 * Holds a payload whose items arrive under the "list" key.
 */
public final class ItemListHolder<T> {
    @SerializedName("list")
    @e_2(name = "list")
    private List<T> items;

    public final List<T> getItems() {
        return this.items;
    }
}
