package app.party.share;

import com.fensalin.singlite.function.party.dialog.share.SharePasswordRoomDialog;

import app.analytics.PartyRoomActions;

/**
 * Sets the injected field of {@link SharePasswordRoomDialog}.
 */
public final class SharePasswordRoomBinder {
    /**
     * Assigns the field directly, so dialogHolder must stay visible from this package.
     */
    public static void setShareConfig(SharePasswordRoomDialog dialog, PartyRoomActions helper) {
        dialog.dialogHolder = helper;
    }
}
