/*
 * Attaches a PartyRoomActions listener to a PartyTaskDialog by writing the dialog's factory field,
 * replacing any earlier value.
 */
package app.party.callback;

import app.analytics.PartyRoomActions;
import com.fensalin.singlite.function.party.dialog.reward.PartyTaskDialog;

public final class PartyTaskDialogBinder {
    public static void setListener(PartyTaskDialog dialog, PartyRoomActions listener) {
        dialog.factory = listener;
    }
}
