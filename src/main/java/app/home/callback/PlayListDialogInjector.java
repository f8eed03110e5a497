/*
 * Declares one inject method that takes a PlayListDialog; each implementation decides what it sets
 * on it.
 */
package app.home.callback;

import com.fensalin.singlite.function.home.fragment.PlayListDialog;

public interface PlayListDialogInjector {
    void inject(PlayListDialog playListDialog);
}
