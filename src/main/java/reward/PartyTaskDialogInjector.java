package reward;

import app.analytics.PartyRoomActions;
import com.fensalin.singlite.function.party.dialog.reward.PartyTaskDialog;

/**
 * Members injector of PartyTaskDialog: DaggerAppComponent hands it the activity's PartyRoomActions.
 */
public final class PartyTaskDialogInjector {

    public static void inject(PartyTaskDialog partyTaskDialog, PartyRoomActions actions) {
        partyTaskDialog.factory = actions;
    }
}
