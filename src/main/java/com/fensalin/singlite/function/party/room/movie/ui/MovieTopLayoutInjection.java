/*
 * Sets a MovieTopLayout's bridge field to the given PartyRoomActions, replacing any earlier value.
 */
package com.fensalin.singlite.function.party.room.movie.ui;

import app.analytics.PartyRoomActions;

public final class MovieTopLayoutInjection {
	public static void injectPresenter(MovieTopLayout instance, PartyRoomActions presenter) {
		instance.bridge = presenter;
	}
}
