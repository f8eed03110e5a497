/*
 * Stores the given PartyRoomActions in KaraMySongFragment's viewModel field, replacing whatever it
 * held; a null argument is stored unchanged.
 */
package app.party.inject;

import app.analytics.PartyRoomActions;

import com.fensalin.singlite.function.party.dialog.kara.KaraMySongFragment;

public final class KaraMySongInjectorHelper {
    public static void setTask(
            KaraMySongFragment karaMySongFragment,
            PartyRoomActions partyRoomActions) {
        karaMySongFragment.viewModel = partyRoomActions;
    }
}
