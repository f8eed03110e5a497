/*
 * Declares a single bind callback that receives a PlayModeDialog instance.
 */
package app.oblerex.effect;

import com.fensalin.singlite.function.party.dialog.PlayModeDialog;

public interface PlayModeDialogBinder {

    public abstract void bind(PlayModeDialog playModeDialog);
}
