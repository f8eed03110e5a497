/*
 * Declares a single bind callback that receives an ApplySeatDialog instance.
 */
package app.oblerex.effect;

import com.fensalin.singlite.function.party.dialog.ApplySeatDialog;

public interface ApplySeatDialogBinder {

    public abstract void bind(ApplySeatDialog applySeatDialog);
}
