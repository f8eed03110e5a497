package share;

import app.analytics.PartyRoomActions;
import com.fensalin.singlite.function.party.dialog.share.SharePasswordRoomDialog;

/**
 * Members injector of SharePasswordRoomDialog: DaggerAppComponent hands it the activity's PartyRoomActions.
 */
public final class SharePasswordRoomDialogInjector {

    public static void inject(SharePasswordRoomDialog sharePasswordRoomDialog, PartyRoomActions actions) {
        sharePasswordRoomDialog.dialogHolder = actions;
    }
}
