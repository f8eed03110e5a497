/*
 * Receives a load result. RefreshListPresenter treats code 200 as success and types 0, 1 and 2 as
 * first page, refresh and load more.
 */
package ui.list;

public interface DataCallback {

    void onResult(int resultCode, int type, Object data, boolean anchor, Object extra);
}
