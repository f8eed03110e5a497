package app.party.inject;

import com.fensalin.singlite.function.party.dialog.kara.KaraSongListFragment;

/**
 * Injection contract for KaraSongListFragment; implementations supply its dependencies.
 */
public interface KaraSongListFragmentInjector {
    /**
     * inject function
     *
     * @param karaSongListFragment fragment requiring injection
     */
    void inject(KaraSongListFragment karaSongListFragment);

    /** Dagger's members-injector form: sets the screen's injected PartyRoomActions. */
    static void inject(KaraSongListFragment instance, app.analytics.PartyRoomActions actions) {
        instance.bridge = actions;
    }
}
