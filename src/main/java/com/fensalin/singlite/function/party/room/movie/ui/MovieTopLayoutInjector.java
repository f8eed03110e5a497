package com.fensalin.singlite.function.party.room.movie.ui;

/**
 * Called from Hilt_MovieTopLayout's constructor, once per view.
 */
public interface MovieTopLayoutInjector {
	void inject(MovieTopLayout instance);

    /** Dagger's members-injector form: sets the screen's injected PartyRoomActions. */
    static void inject(MovieTopLayout instance, app.analytics.PartyRoomActions actions) {
        instance.bridge = actions;
    }
}
