/*
 * Writes the given PartyRoomActions into the PartyMiroNexDialog's public bridge field, replacing
 * any earlier value, with no null check.
 */
package app.oblerex.effect;

import app.analytics.PartyRoomActions;
import com.fensalin.singlite.function.party.dialog.PartyMiroNexDialog;

public final class PartyMiroNexDialogInjector {

    public static void inject(PartyMiroNexDialog partyMiroNexDialog, PartyRoomActions partyRoomBinder) {
        partyMiroNexDialog.bridge = partyRoomBinder;

    }
}
