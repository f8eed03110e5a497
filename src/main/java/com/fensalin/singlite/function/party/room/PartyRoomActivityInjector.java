/*
 * Single-method contract for injecting dependencies into a PartyRoomActivity.
 */
package com.fensalin.singlite.function.party.room;

public interface PartyRoomActivityInjector {
  void inject(PartyRoomActivity instance);
}
