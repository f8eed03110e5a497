/*
 * Hands a PartyRoomActions object to a SoundEffectView by setting the view's component field
 * directly.
 */
package app.party.popup;

import app.analytics.PartyRoomActions;

import com.fensalin.singlite.function.party.room.common.ui.SoundEffectView;

public final class SoundEffectBinder {
    public static void bindListener(SoundEffectView soundEffectView, PartyRoomActions partyRoomActions) {
        soundEffectView.component = partyRoomActions;
    }
}
