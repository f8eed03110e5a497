package guide;

import app.analytics.PartyRoomActions;
import com.fensalin.singlite.function.party.dialog.guide.MiroNexIconDialog;

/**
 * Members injector of MiroNexIconDialog: DaggerAppComponent hands it the activity's PartyRoomActions.
 */
public final class MiroNexIconDialogInjector {

    public static void inject(MiroNexIconDialog miroNexIconDialog, PartyRoomActions actions) {
        miroNexIconDialog.partyViewModel = actions;
    }
}
