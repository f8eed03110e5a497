/*
 * Writes the given PartyRoomActions into the mini dialog's public bridge field, replacing any
 * earlier value, with no null check.
 */
package app.oblerex.effect;

import app.analytics.PartyRoomActions;
import com.fensalin.singlite.function.party.dialog.RoomMiniDialog;

public final class RoomMiniDialogInjector {

    public static void inject(RoomMiniDialog roomMiniDialog, PartyRoomActions roomActions) {
        roomMiniDialog.bridge = roomActions;
    }
}
