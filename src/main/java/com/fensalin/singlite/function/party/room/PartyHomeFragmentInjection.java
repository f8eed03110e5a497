/*
 * Sets a PartyHomeFragment's bridge field to the given PartyRoomActions, with no checks.
 */
package com.fensalin.singlite.function.party.room;

import app.analytics.PartyRoomActions;

public final class PartyHomeFragmentInjection {
  public static void injectPresenter(PartyHomeFragment instance, PartyRoomActions presenter) {
    instance.bridge = presenter;
  }
}
