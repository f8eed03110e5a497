/*
 * Assigns the given PartyRoomActions directly to KaraSongListFragment's bridge field, replacing
 * any earlier value; a null argument is stored as is.
 */
package app.party.inject;

import app.analytics.PartyRoomActions;

import com.fensalin.singlite.function.party.dialog.kara.KaraSongListFragment;

public final class KaraSongListInjectorHelper {
    public static void setApi(
            KaraSongListFragment karaSongListFragment,
            PartyRoomActions partyRoomActions) {
        karaSongListFragment.bridge = partyRoomActions;
    }
}
