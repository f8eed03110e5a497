/*
 * Assigns the given PartyRoomActions to a MovieBottomLayout's component field, overwriting any
 * previous one.
 */
package com.fensalin.singlite.function.party.room.movie.ui;

import app.analytics.PartyRoomActions;

public final class MovieBottomLayoutInjection {
  public static void injectPresenter(MovieBottomLayout instance, PartyRoomActions presenter) {
    instance.component = presenter;
  }
}
