/*
 * Stores the given PartyRoomActions in the dialog's component field, replacing any earlier value,
 * with no null check.
 */
package soundeffect;

import app.analytics.PartyRoomActions;

import com.fensalin.singlite.function.party.dialog.soundeffect.RoomSoundEffectDialog;

public final class SoundEffectDialogBinder {
    public static void bindTarget(RoomSoundEffectDialog roomSoundEffectDialog, PartyRoomActions partyRoomActions) {
        roomSoundEffectDialog.component = partyRoomActions;
    }
}
