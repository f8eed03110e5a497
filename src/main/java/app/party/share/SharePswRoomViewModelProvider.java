package app.party.share;

import lq.d_2;

/**
 * Provides the password-room share view model class name.
 */
public final class SharePswRoomViewModelProvider implements yq.Provider {
    /**
     * Returns d_2.d applied to the literal view model class name.
     */
    public static String getViewModelClass() {
        return d_2.d(SharePswRoomViewModelNames.getViewModelClassName());
    }
}
