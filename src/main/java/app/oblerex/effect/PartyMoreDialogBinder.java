/*
 * Declares a single bind callback that receives a PartyMoreDialog instance.
 */
package app.oblerex.effect;

import com.fensalin.singlite.function.party.dialog.PartyMoreDialog;

public interface PartyMoreDialogBinder {

    public abstract void bind(PartyMoreDialog partyMoreDialog);
}
