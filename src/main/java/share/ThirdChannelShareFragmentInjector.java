package share;

import app.analytics.PartyRoomActions;
import com.fensalin.singlite.function.party.dialog.share.ThirdChannelShareFragment;

/**
 * Members injector of ThirdChannelShareFragment: DaggerAppComponent hands it the activity's PartyRoomActions.
 */
public final class ThirdChannelShareFragmentInjector {

    public static void inject(ThirdChannelShareFragment thirdChannelShareFragment, PartyRoomActions actions) {
        thirdChannelShareFragment.component = actions;
    }
}
