package com.fensalin.singlite.function.party.room.setting;

/**
 * Injection hook for RoomAdminListFragment. It has no injected members, so the hook does nothing.
 */
public interface RoomAdminListFragment_GeneratedInjector {
  default void injectRoomAdminListFragment(RoomAdminListFragment instance) {
  }
}
