package app.party.inject;

import com.fensalin.singlite.function.party.dialog.kara.KaraokeDialog;

/**
 * Injection contract for KaraokeDialog; implementations supply its dependencies.
 */
public interface KaraokeDialogInjector {
    /**
     * inject function
     *
     * @param karaokeDialog fragment requiring injection
     */
    void inject(KaraokeDialog karaokeDialog);

    /** Dagger's members-injector form: sets the screen's injected PartyRoomActions. */
    static void inject(KaraokeDialog instance, app.analytics.PartyRoomActions actions) {
        instance.bridge = actions;
    }
}
