/*
 * Assigns the given PartyRoomActions directly to the fragment's viewModel field, replacing any
 * earlier value; a null argument is stored as is.
 */
package app.party.inject;

import app.analytics.PartyRoomActions;

import com.fensalin.singlite.function.party.dialog.kara.KaraMicListFragment;

public final class KaraMicListInjectorHelper {
    public static void setApi(
            KaraMicListFragment karaMicListFragment,
            PartyRoomActions partyRoomActions) {
        karaMicListFragment.viewModel = partyRoomActions;
    }
}
