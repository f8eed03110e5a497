/*
 * Gson model pairing a charm count with an untyped store list.
 */
package app.gift.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CharmStore {
    @SerializedName("charm")
    private int charm;
    @SerializedName("store")
    private List<Object> store;
}
