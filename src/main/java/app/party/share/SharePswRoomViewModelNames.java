package app.party.share;

/**
 * Fully qualified class name of the password-room share view model.
 */
public final class SharePswRoomViewModelNames {
    /**
     * This is a plain string literal, so renaming that class does not update it.
     */
    public static String getViewModelClassName() {
        return "com.fensalin.singlite.function.party.dialog.share.SharePswRoomViewModel";
    }
}
