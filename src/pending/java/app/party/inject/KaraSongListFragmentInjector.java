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
}
