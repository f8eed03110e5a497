/*
 * Callback that receives a SearchResultDialog to show.
 */
package app.search;

import com.fensalin.singlite.function.game.dialog.SearchResultDialog;

public interface SearchResultListener {
    void showSearchResult(SearchResultDialog dialog);
}
