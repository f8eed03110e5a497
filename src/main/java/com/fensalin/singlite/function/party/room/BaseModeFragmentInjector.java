package com.fensalin.singlite.function.party.room;

/**
 * Injection entry point for {@link BaseModeFragment}.
 */
public interface BaseModeFragmentInjector{ void injectBaseModeFragment(BaseModeFragment fragment);

    /** Dagger's members-injector form: sets the screen's injected PartyRoomActions. */
    static void inject(BaseModeFragment instance, app.analytics.PartyRoomActions actions) {
        instance.component = actions;
    }
}
