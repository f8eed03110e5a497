/*
 * Writes the given PartyRoomActions into the play mode dialog's public bridge field, replacing any
 * earlier value, with no null check.
 */
package app.oblerex.effect;

import app.analytics.PartyRoomActions;
import com.fensalin.singlite.function.party.dialog.PlayModeDialog;

public final class PlayModeDialogInjector {

    public static void inject(PlayModeDialog playModeDialog, PartyRoomActions partyRoomBinder) {
        playModeDialog.bridge = partyRoomBinder;
    }
}
