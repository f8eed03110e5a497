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
}
