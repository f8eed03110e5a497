package injector;

import com.fensalin.singlite.function.party.dialog.soundeffect.RoomSoundEffectDialog;

/**
 * Injection entry point for {@link RoomSoundEffectDialog}.
 */
public interface RoomSoundEffectDialog_GeneratedInjector {
  void injectRoomSoundEffectDialog(RoomSoundEffectDialog instance);
}
