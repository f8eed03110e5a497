/*
 * Declares a single bind callback that receives an EnterAuthorityDialog instance.
 */
package app.oblerex.effect;

import com.fensalin.singlite.function.party.dialog.EnterAuthorityDialog;

public abstract interface EnterAuthorityDialogBinder {

    public abstract void bind(EnterAuthorityDialog enterAuthorityDialog);
}
