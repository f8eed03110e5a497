package app.party.share;

import dagger.internal.Preconditions;

/**
 * Provides the password-room share view model class name.
 */
public final class SharePswRoomViewModelProvider {
    /**
     * Returns Preconditions.checkNotNullFromProvides applied to the literal view model class name.
     */
    public static String getViewModelClass() {
        return Preconditions.checkNotNullFromProvides(SharePswRoomViewModelNames.getViewModelClassName());
    }
}
