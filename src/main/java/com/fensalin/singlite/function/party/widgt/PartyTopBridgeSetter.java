/*
 * Writes the given PartyRoomActions into the top layout's bridge field, replacing any earlier
 * value.
 */
package com.fensalin.singlite.function.party.widgt;

import app.analytics.PartyRoomActions;

public final class PartyTopBridgeSetter {
  public static void setBridge(PartyTopLayout layout, PartyRoomActions bridge1) {
    layout.bridge = bridge1;
  }
}
