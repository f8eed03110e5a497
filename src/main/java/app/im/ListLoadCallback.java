/*
 * Delivers one page of ResourceItem results with its page number and an isCache flag.
 */
package app.im;

import java.util.List;

import app.model.ResourceItem;

public interface ListLoadCallback {
    void onLoaded(long curPage, List<ResourceItem> roomList, boolean isCache);
}
