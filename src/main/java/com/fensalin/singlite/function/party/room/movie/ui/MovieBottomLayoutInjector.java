package com.fensalin.singlite.function.party.room.movie.ui;

/**
 * Called from Hilt_MovieBottomLayout's constructor, once per view.
 */
public interface MovieBottomLayoutInjector {
	void inject(MovieBottomLayout instance);

    /** Dagger's members-injector form: sets the screen's injected PartyRoomActions. */
    static void inject(MovieBottomLayout instance, app.analytics.PartyRoomActions actions) {
        instance.component = actions;
    }
}
