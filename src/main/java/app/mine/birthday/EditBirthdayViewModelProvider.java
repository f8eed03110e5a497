package app.mine.birthday;

import lq.d_2;

/**
 * Provides the edit-birthday view model class name.
 */
public final class EditBirthdayViewModelProvider implements yq.Provider {
    /**
     * Returns d_2.d applied to the literal view model class name.
     */
    public static String getViewModelClass() {
        return d_2.d(EditBirthdayViewModelNames.getViewModelClassName());
    }
}
