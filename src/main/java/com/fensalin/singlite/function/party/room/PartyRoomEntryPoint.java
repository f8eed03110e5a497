/*
 * Marker interface with no members, declared in the party room package.
 */
package com.fensalin.singlite.function.party.room;

public interface PartyRoomEntryPoint {
}
