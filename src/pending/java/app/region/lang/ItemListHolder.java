package app.region.lang;

import java.util.List;

import qp.e_2;

import ta.c_2;

/**
 * Holds a payload whose items arrive under the "list" key.
 */
public final class ItemListHolder<T> {
    @c_2("list")
    @e_2(name = "list")
    private List<T> items;

    public final List<T> getItems() {
        return this.items;
    }
}
