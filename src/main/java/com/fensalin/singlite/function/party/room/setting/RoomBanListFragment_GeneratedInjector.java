package com.fensalin.singlite.function.party.room.setting;

/**
 * Injection hook for RoomBanListFragment. It has no injected members, so the hook does nothing.
 */
public interface RoomBanListFragment_GeneratedInjector {
  default void injectRoomBanListFragment(RoomBanListFragment instance) {
  }
}
