/*
 * Writes the given PartyRoomActions into the more dialog's public bridge field, replacing any
 * earlier value, unchecked.
 */
package app.oblerex.effect;

import app.analytics.PartyRoomActions;
import com.fensalin.singlite.function.party.dialog.PartyMoreDialog;

public final class PartyMoreDialogInjector {

    public static void inject(PartyMoreDialog moreDialog, PartyRoomActions binder) {
        moreDialog.bridge = binder;
    }
}
