/*
 * Declares one callback that receives a SeatPersonFragment when the implementer is notified.
 */
package app.party.audience;

import com.fensalin.singlite.function.party.dialog.audiences.SeatPersonFragment;

public interface SeatPersonListener {

  void onSeatPersonUpdated(SeatPersonFragment seatPersonFragment);
}
