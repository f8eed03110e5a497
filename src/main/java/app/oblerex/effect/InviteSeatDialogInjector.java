/*
 * Writes the given PartyRoomActions into the invite dialog's public component field, replacing any
 * earlier value, with no null check.
 */
package app.oblerex.effect;

import app.analytics.PartyRoomActions;
import com.fensalin.singlite.function.party.dialog.InviteSeatDialog;

public final class InviteSeatDialogInjector {

    public static void inject(InviteSeatDialog inviteSeatDialog, PartyRoomActions partyRoomBinder) {
        inviteSeatDialog.component = partyRoomBinder;
    }
}
