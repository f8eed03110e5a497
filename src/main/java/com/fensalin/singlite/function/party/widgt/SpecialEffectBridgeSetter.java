/*
 * Writes the given PartyRoomActions into the special-effect layout's bridge field, replacing any
 * earlier value.
 */
package com.fensalin.singlite.function.party.widgt;

import app.analytics.PartyRoomActions;

public final class SpecialEffectBridgeSetter {
  public static void setBridge(SpecialEffectLayout layout, PartyRoomActions bridge1) {
    layout.bridge = bridge1;
  }
}
