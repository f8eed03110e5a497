/*
 * Writes the given PartyRoomActions into the menu dialog's public tracker field, replacing any
 * earlier value, with no null check.
 */
package app.oblerex.effect;

import app.analytics.PartyRoomActions;
import com.fensalin.singlite.function.party.dialog.OptionMenuDialog;

public final class OptionMenuDialogInjector {

    public static void inject(OptionMenuDialog optionMenuDialog, PartyRoomActions binder) {
        optionMenuDialog.tracker = binder;
    }
}
