/*
 * Declares a single bind callback that receives a CreatePartyDialog instance.
 */
package app.oblerex.effect;

import com.fensalin.singlite.function.party.dialog.CreatePartyDialog;

public abstract interface CreatePartyDialogBinder {

    public abstract void bind(CreatePartyDialog createPartyDialog);
}
