/*
 * Writes the given PartyRoomActions into the seat authority dialog's public viewModel field,
 * replacing any earlier value, with no null check.
 */
package app.oblerex.effect;

import app.analytics.PartyRoomActions;
import com.fensalin.singlite.function.party.dialog.SeatAuthorityDialog;

public final class SeatAuthorityDialogInjector {

    public static void inject(SeatAuthorityDialog dialog, PartyRoomActions annotationBinder) {
        dialog.viewModel = annotationBinder;
    }
}
