/*
 * Writes the given PartyRoomActions into the message layout's component field, replacing any
 * earlier value.
 */
package com.fensalin.singlite.function.party.widgt;

import app.analytics.PartyRoomActions;

public final class PartyMsgBridgeSetter {
  public static void setBridge(PartyMsgLayout layout, PartyRoomActions bridge1) {
    layout.component = bridge1;
  }
}
