package com.fensalin.singlite.function.party.room;

/**
 * Injection hook for PartyMessageFragment. The implementor decides which members are set.
 */
public interface PartyMessageFragmentInjector {
  void inject(PartyMessageFragment instance);
}
