/*
 * Declares a callback that hands a SingModeFragment to its implementer.
 */
package app.party.listener;

import com.fensalin.singlite.function.party.room.sing.SingModeFragment;

public interface SingModeCallback {
    void notifySingMode(SingModeFragment mode);
}
