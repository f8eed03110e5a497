/*
 * The data-loading side of a list: refresh, load a page by type, load more and react to a failure,
 * with results sent to the DataCallback given to setListener.
 */
package ui.list;

public interface ListController {

    void refresh();

    void loadPage(int type);

    void loadMore();

    void setListener(DataCallback listener);

    void onLoadFailed();
}
