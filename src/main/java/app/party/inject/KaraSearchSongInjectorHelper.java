/*
 * Assigns the given PartyRoomActions directly to KaraSearchSongFragment's viewModel field,
 * replacing any earlier value; a null argument is stored as is.
 */
package app.party.inject;

import app.analytics.PartyRoomActions;

import com.fensalin.singlite.function.party.dialog.kara.KaraSearchSongFragment;

public final class KaraSearchSongInjectorHelper {
    public static void setApi(
            KaraSearchSongFragment karaSearchSongFragment,
            PartyRoomActions partyRoomActions) {
        karaSearchSongFragment.viewModel = partyRoomActions;
    }
}
