/*
 * Declares a single bind callback that receives an InviteSeatDialog instance.
 */
package app.oblerex.effect;

import com.fensalin.singlite.function.party.dialog.InviteSeatDialog;

public interface InviteSeatDialogBinder {

    public abstract void bind(InviteSeatDialog inviteSeatDialog);
}
