package app.party.inject;

import com.fensalin.singlite.function.party.dialog.kara.KaraSearchSongFragment;

/**
 * Injection contract for KaraSearchSongFragment; implementations supply its dependencies.
 */
public interface KaraSearchSongFragmentInjector {
    /**
     * inject function
     *
     * @param karaSearchSongFragment fragment requiring injection
     */
    void inject(KaraSearchSongFragment karaSearchSongFragment);

    /** Dagger's members-injector form: sets the screen's injected PartyRoomActions. */
    static void inject(KaraSearchSongFragment instance, app.analytics.PartyRoomActions actions) {
        instance.viewModel = actions;
    }
}
