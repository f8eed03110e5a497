package soundeffect;

import app.analytics.PartyRoomActions;
import com.fensalin.singlite.function.party.dialog.soundeffect.RoomSoundEffectDialog;

/**
 * Members injector of RoomSoundEffectDialog: DaggerAppComponent hands it the activity's PartyRoomActions.
 */
public final class RoomSoundEffectDialogInjector {

    public static void inject(RoomSoundEffectDialog roomSoundEffectDialog, PartyRoomActions actions) {
        roomSoundEffectDialog.component = actions;
    }
}
