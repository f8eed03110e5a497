package com.fensalin.singlite.function.party.room.setting;

/**
 * Injection hook for RoomEditFragment. It has no injected members, so the hook does nothing.
 */
public interface RoomEditFragment_GeneratedInjector {
  default void injectRoomEditFragment(RoomEditFragment instance) {
  }
}
