/*
 * Writes the given PartyRoomActions into the dialog's public component field, replacing any
 * earlier value, with no null check.
 */
package app.oblerex.effect;

import app.analytics.PartyRoomActions;
import com.fensalin.singlite.function.party.dialog.EnterAuthorityDialog;

public final class EnterAuthorityDialogInjector {

    public static void inject(EnterAuthorityDialog dialog, PartyRoomActions binder) {
        dialog.component = binder;
    }
}
