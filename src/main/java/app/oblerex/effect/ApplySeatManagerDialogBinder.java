/*
 * Declares a single bind callback that receives an ApplySeatManagerDialog instance.
 */
package app.oblerex.effect;

import com.fensalin.singlite.function.party.dialog.ApplySeatManagerDialog;

public interface ApplySeatManagerDialogBinder {

    public abstract void bind(ApplySeatManagerDialog applySeatManagerDialog);
}
