package share;

import app.analytics.PartyRoomActions;
import com.fensalin.singlite.function.party.dialog.share.ShareFriendsFragment;

/**
 * Members injector of ShareFriendsFragment: DaggerAppComponent hands it the activity's PartyRoomActions.
 */
public final class ShareFriendsFragmentInjector {

    public static void inject(ShareFriendsFragment shareFriendsFragment, PartyRoomActions actions) {
        shareFriendsFragment.helper = actions;
    }
}
