/*
 * Writes the given PartyRoomActions into the dialog's public bridge field, replacing any earlier
 * value, with no null check.
 */
package app.oblerex.effect;

import app.analytics.PartyRoomActions;
import com.fensalin.singlite.function.party.dialog.ApplySeatDialog;

public final class ApplySeatDialogInjector {

    public static void inject(ApplySeatDialog applySeatDialog, PartyRoomActions binder) {
        applySeatDialog.bridge = binder;
    }
}
