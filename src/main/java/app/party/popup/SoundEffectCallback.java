/*
 * Single-method callback that receives a SoundEffectView to act on.
 */
package app.party.popup;

import com.fensalin.singlite.function.party.room.common.ui.SoundEffectView;

public interface SoundEffectCallback {

    void apply(SoundEffectView soundEffectView);
}
