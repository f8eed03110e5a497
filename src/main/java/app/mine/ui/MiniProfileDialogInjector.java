/*
 * Declares one inject method that takes a MiniProfileDialog; each implementation decides what it
 * sets on it.
 */
package app.mine.ui;

import com.fensalin.singlite.function.mine.miniprofile.MiniProfileDialog;

public interface MiniProfileDialogInjector {
    void inject(MiniProfileDialog miniProfileDialog);
}
