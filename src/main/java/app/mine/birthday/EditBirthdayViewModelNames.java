package app.mine.birthday;

/**
 * Fully qualified class name of the edit-birthday view model.
 */
public final class EditBirthdayViewModelNames {
    /**
     * This is a plain string literal, so renaming that class does not update it.
     */
    public static String getViewModelClassName() {
        return "com.fensalin.singlite.function.mine.edit.editbirthday.EditBirthdayViewModel";
    }
}
