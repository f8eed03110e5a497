package app.mine.birthday;

import dagger.internal.Preconditions;

/**
 * Provides the edit-birthday view model class name.
 */
public final class EditBirthdayViewModelProvider {
    /**
     * Returns Preconditions.checkNotNullFromProvides applied to the literal view model class name.
     */
    public static String getViewModelClass() {
        return Preconditions.checkNotNullFromProvides(EditBirthdayViewModelNames.getViewModelClassName());
    }
}
