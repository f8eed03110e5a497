package app.party.inject;

import com.fensalin.singlite.function.party.dialog.kara.KaraMySongFragment;

/**
 * Injection contract for KaraMySongFragment; implementations supply its dependencies.
 */
public interface KaraMySongFragmentInjector {
    /**
     * inject function
     *
     * @param karaMySongFragment fragment requiring injection
     */
    void inject(KaraMySongFragment karaMySongFragment);

    /** Dagger's members-injector form: sets the screen's injected PartyRoomActions. */
    static void inject(KaraMySongFragment instance, app.analytics.PartyRoomActions actions) {
        instance.viewModel = actions;
    }
}
