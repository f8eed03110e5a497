/*
 * Callback that receives a SearchInputDialog to show.
 */
package app.search;

import com.fensalin.singlite.function.game.dialog.SearchInputDialog;

public interface SearchInputListener {
    void showSearchInput(SearchInputDialog dialog);
}
