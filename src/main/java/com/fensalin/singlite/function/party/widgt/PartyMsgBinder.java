/*
 * Contract for code that binds a given PartyMsgLayout to something else.
 */
package com.fensalin.singlite.function.party.widgt;

public interface PartyMsgBinder {
  void bind(PartyMsgLayout partyMsgLayout);
}
