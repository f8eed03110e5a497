package roomui;

import app.analytics.PartyRoomActions;
import com.fensalin.singlite.function.party.room.common.ui.SoundEffectView;

/**
 * Members injector of SoundEffectView: DaggerAppComponent hands it the activity's PartyRoomActions.
 */
public final class SoundEffectViewInjector {

    public static void inject(SoundEffectView soundEffectView, PartyRoomActions actions) {
        soundEffectView.component = actions;
    }
}
