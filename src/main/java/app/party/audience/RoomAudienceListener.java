/*
 * Declares one callback that receives a RoomAudienceDialog when the implementer is notified.
 */
package app.party.audience;

import com.fensalin.singlite.function.party.dialog.audiences.RoomAudienceDialog;

public interface RoomAudienceListener {

  void onRoomAudienceUpdated(RoomAudienceDialog roomAudienceDialog);
}
