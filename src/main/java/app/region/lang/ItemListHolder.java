/*
 * Generic wrapper for a JSON object whose list key holds the items; getItems returns null until
 * that field is set.
 */
package app.region.lang;

import java.util.List;

import com.squareup.moshi.Json;

import com.google.gson.annotations.SerializedName;

public final class ItemListHolder<T> {
    @SerializedName("list")
    @Json(name = "list")
    private List<T> items;

    public final List<T> getItems() {
        return this.items;
    }
}
