/*
 * Stores the given PartyRoomActions in a PartyMessageFragment's component field, replacing any
 * earlier value.
 */
package com.fensalin.singlite.function.party.room;

import app.analytics.PartyRoomActions;

public final class PartyMessageFragmentInjection {
  public static void injectPresenter(PartyMessageFragment instance, PartyRoomActions presenter) {
    instance.component = presenter;
  }
}
