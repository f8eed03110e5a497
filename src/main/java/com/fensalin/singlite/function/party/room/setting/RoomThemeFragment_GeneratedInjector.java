package com.fensalin.singlite.function.party.room.setting;

/**
 * Injection hook for RoomThemeFragment. It has no injected members, so the hook does nothing.
 */
public interface RoomThemeFragment_GeneratedInjector {
  default void injectRoomThemeFragment(RoomThemeFragment instance) {
  }
}
