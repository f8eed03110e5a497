/*
 * Declares a single bind callback that receives an EditPswDialog instance.
 */
package app.oblerex.effect;

import com.fensalin.singlite.function.party.dialog.EditPswDialog;

public abstract interface EditPswDialogBinder {

    public abstract void bind(EditPswDialog editPswDialog);
}
