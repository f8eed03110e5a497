/*
 * Stores a PartyRoomActions instance in a RoomAudienceDialog's component field, supplying that
 * dependency from outside the dialog.
 */
package app.party.audience;

import com.fensalin.singlite.function.party.dialog.audiences.RoomAudienceDialog;

import app.analytics.PartyRoomActions;

public final class RoomAudienceDialogInjector {

  public static void injectViewModel(RoomAudienceDialog roomAudienceDialog, PartyRoomActions partyRoomActions) {
    roomAudienceDialog.component = partyRoomActions;
  }
}
