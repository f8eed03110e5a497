/*
 * Stores a PartyRoomActions instance in a SeatPersonFragment's component field, supplying that
 * dependency from outside the fragment.
 */
package app.party.audience;

import com.fensalin.singlite.function.party.dialog.audiences.SeatPersonFragment;

import app.analytics.PartyRoomActions;

public final class SeatPersonFragmentInjector {

  public static void injectViewModel(SeatPersonFragment seatPersonFragment, PartyRoomActions partyRoomActions) {
    seatPersonFragment.component = partyRoomActions;
  }
}
