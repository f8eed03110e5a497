/*
 * Generic callback receiving the whole list of items of type T.
 */
package ui.callback;

import java.util.List;

public interface ItemsListener<T> {

    void onItemsChanged(List<T> items);

}
