package com.fensalin.singlite.function.party.room.setting;

/**
 * Injection hook for RoomTagFragment. It has no injected members, so the hook does nothing.
 */
public interface RoomTagFragment_GeneratedInjector {
  default void injectRoomTagFragment(RoomTagFragment instance) {
  }
}
