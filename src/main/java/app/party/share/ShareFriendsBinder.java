/*
 * Injects a PartyRoomActions into a ShareFriendsFragment by writing its field directly.
 */
package app.party.share;

import com.fensalin.singlite.function.party.dialog.share.ShareFriendsFragment;

import app.analytics.PartyRoomActions;

/**
 * Sets the injected field of {@link ShareFriendsFragment}.
 */
public final class ShareFriendsBinder {
    public static void setShareConfig(ShareFriendsFragment fragment, PartyRoomActions helper) {
        // This is a direct write, so helper must stay visible from this package.
        fragment.helper = helper;
    }
}
