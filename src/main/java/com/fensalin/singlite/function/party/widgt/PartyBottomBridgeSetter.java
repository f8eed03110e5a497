/*
 * Writes the given PartyRoomActions into the bottom layout's component field, replacing any
 * earlier value.
 */
package com.fensalin.singlite.function.party.widgt;

import app.analytics.PartyRoomActions;

public final class PartyBottomBridgeSetter {
  public static void setBridge(PartyBottomLayout layout, PartyRoomActions bridge1) {
    layout.component = bridge1;
  }
}
