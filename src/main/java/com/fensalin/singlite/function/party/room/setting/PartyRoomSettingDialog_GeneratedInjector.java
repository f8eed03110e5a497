package com.fensalin.singlite.function.party.room.setting;

/**
 * Injection hook for PartyRoomSettingDialog. It has no injected members, so the hook does nothing.
 */
public interface PartyRoomSettingDialog_GeneratedInjector {
  default void injectPartyRoomSettingDialog(PartyRoomSettingDialog instance) {
  }
}
