/*
 * Contract for code that binds a given PartyBottomLayout to something else.
 */
package com.fensalin.singlite.function.party.widgt;

public interface PartyBottomBinder {
  void bind(PartyBottomLayout partyBottomLayout);
}
