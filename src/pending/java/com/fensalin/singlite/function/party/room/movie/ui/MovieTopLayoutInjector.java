package com.fensalin.singlite.function.party.room.movie.ui;

/**
 * Called from Hilt_MovieTopLayout's constructor, once per view.
 */
public interface MovieTopLayoutInjector {
	void inject(MovieTopLayout instance);
}
