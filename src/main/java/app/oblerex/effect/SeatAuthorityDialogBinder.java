/*
 * Declares a single bind callback that receives a SeatAuthorityDialog instance.
 */
package app.oblerex.effect;

import com.fensalin.singlite.function.party.dialog.SeatAuthorityDialog;

public interface SeatAuthorityDialogBinder {

    public abstract void bind(SeatAuthorityDialog dialog);
}
