package app.party.share;

import com.fensalin.singlite.function.party.dialog.share.ShareFriendsFragment;

/**
 * Member injector for {@link ShareFriendsFragment}.
 */
public interface ShareFriendsInjector {
    /**
     * Implementations fill in the given fragment's injected members.
     */
    void injectFriends(ShareFriendsFragment fragment);
}
