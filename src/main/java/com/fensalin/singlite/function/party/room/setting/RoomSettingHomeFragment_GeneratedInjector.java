package com.fensalin.singlite.function.party.room.setting;

/**
 * Injection hook for RoomSettingHomeFragment. It has no injected members, so the hook does nothing.
 */
public interface RoomSettingHomeFragment_GeneratedInjector {
  default void injectRoomSettingHomeFragment(RoomSettingHomeFragment instance) {
  }
}
