/*
 * Contract for objects that receive a RoomSoundEffectDialog through bind.
 */
package soundeffect;

import com.fensalin.singlite.function.party.dialog.soundeffect.RoomSoundEffectDialog;

public interface DialogAttachable {
    void bind(RoomSoundEffectDialog roomSoundEffectDialog);
}
