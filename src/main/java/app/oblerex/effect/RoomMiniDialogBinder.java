/*
 * Declares a single bind callback that receives a RoomMiniDialog instance.
 */
package app.oblerex.effect;

import com.fensalin.singlite.function.party.dialog.RoomMiniDialog;

public interface RoomMiniDialogBinder {

    public abstract void bind(RoomMiniDialog roomMiniDialog);
}
