/*
 * Writes the given PartyRoomActions into the manager dialog's public bridge field, replacing any
 * earlier value, with no null check.
 */
package app.oblerex.effect;

import app.analytics.PartyRoomActions;
import com.fensalin.singlite.function.party.dialog.ApplySeatManagerDialog;

public final class ApplySeatManagerDialogInjector {
    public static void inject(ApplySeatManagerDialog managerDialog, PartyRoomActions binder) {
        managerDialog.bridge = binder;
    }
}
