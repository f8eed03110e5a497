/*
 * Stores the given PartyRoomActions in the dialog's bridge field, replacing any earlier value.
 */
package app.party.inject;

import app.analytics.PartyRoomActions;

import com.fensalin.singlite.function.party.dialog.kara.KaraokeDialog;

public final class KaraokeDialogInjectorHelper {
    public static void setApi(KaraokeDialog karaokeDialog, PartyRoomActions partyRoomActions) {
        karaokeDialog.bridge = partyRoomActions;
    }
}
