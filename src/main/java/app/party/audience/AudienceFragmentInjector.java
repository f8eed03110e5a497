/*
 * Stores a PartyRoomActions instance in an AudienceFragment's component field, supplying that
 * dependency from outside the fragment.
 */
package app.party.audience;

import com.fensalin.singlite.function.party.dialog.audiences.AudienceFragment;

import app.analytics.PartyRoomActions;

public final class AudienceFragmentInjector {

  public static void injectViewModel(AudienceFragment audienceFragment, PartyRoomActions partyRoomActions) {
    audienceFragment.component = partyRoomActions;
  }
}
