/*
 * Provides one static setter that writes the given presenter into the dialog's partyViewModel
 * field.
 */
package mironex;

import app.analytics.PartyRoomActions;

import com.fensalin.singlite.function.party.dialog.guide.MiroNexIconDialog;

public final class MiroNexIconBinder {
    public static final void setPresenter(MiroNexIconDialog dialog, PartyRoomActions presenter) {
        dialog.partyViewModel = presenter;
    }
}
