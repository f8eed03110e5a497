package com.fensalin.singlite.function.party.room.movie.ui;

/**
 * Called from Hilt_MovieBottomLayout's constructor, once per view.
 */
public interface MovieBottomLayoutInjector {
	void inject(MovieBottomLayout instance);
}
