package app.party.inject;

import com.fensalin.singlite.function.party.dialog.kara.KaraMicListFragment;

/**
 * Injection contract for KaraMicListFragment; implementations supply its dependencies.
 */
public interface KaraMicListFragmentInjector {
    /**
     * inject function
     *
     * @param karaMicListFragment fragment requiring injection
     */
    void inject(KaraMicListFragment karaMicListFragment);

    /** Dagger's members-injector form: sets the screen's injected PartyRoomActions. */
    static void inject(KaraMicListFragment instance, app.analytics.PartyRoomActions actions) {
        instance.viewModel = actions;
    }
}
