/*
 * Feeds room state into the message list. On each state update it copies the events into a fresh
 * ArrayList and submits that copy to the layout's adapter, so the adapter receives a separate list
 * rather than the state's own.
 */
package com.fensalin.singlite.function.party.widgt;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import app.party.state3.PartyRoomState;

final class PartyMsgRoomDataCollector extends Lambda implements Function1 {
  final PartyMsgLayout layout;

  PartyMsgRoomDataCollector(PartyMsgLayout layout) {
    super(1);
    this.layout = layout;
  }

  public final void invoke(PartyRoomState it) {
    layout.getAdapter().submitList(new ArrayList<>(it.getEvents()));
  }

  @Override
  public Object invoke(Object it) {
    invoke((PartyRoomState) it);
    return Unit.INSTANCE;
  }
}
