/*
 * Declares a single bind callback that receives an OptionMenuDialog instance.
 */
package app.oblerex.effect;

import com.fensalin.singlite.function.party.dialog.OptionMenuDialog;

public interface OptionMenuDialogBinder {

    public abstract void bind(OptionMenuDialog optionMenuDialog);
}
