package com.fensalin.singlite.function.party.room;

/**
 * Injection hook for PartyRoomFragment. The implementor decides which members are set.
 */
public interface PartyRoomFragmentInjector {
  void inject(PartyRoomFragment instance);
}
