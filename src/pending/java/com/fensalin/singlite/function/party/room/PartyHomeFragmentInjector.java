package com.fensalin.singlite.function.party.room;

/**
 * Injection hook for PartyHomeFragment. The implementor decides which members are set.
 */
public interface PartyHomeFragmentInjector {
  void inject(PartyHomeFragment instance);
}
