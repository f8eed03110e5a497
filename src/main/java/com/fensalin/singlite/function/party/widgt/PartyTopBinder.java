/*
 * Contract for code that binds a given PartyTopLayout to something else.
 */
package com.fensalin.singlite.function.party.widgt;

public interface PartyTopBinder {
  void bind(PartyTopLayout partyTopLayout);
}
