package app.im.inject;

import com.fensalin.singlite.function.im.ui.InformationFragment;

/**
 * Injection contract for InformationFragment; implementations supply its dependencies.
 */
public interface InformationFragmentInjector {
    /**
     * inject function
     *
     * @param informationFragment fragment requiring injection
     */
    void injectInformationFragment(InformationFragment informationFragment);
}
