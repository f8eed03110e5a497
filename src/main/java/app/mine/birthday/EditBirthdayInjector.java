/*
 * Declares the one callback that injects dependencies into an EditBirthdayDialogFragment instance.
 */
package app.mine.birthday;

import com.fensalin.singlite.function.mine.edit.editbirthday.EditBirthdayDialogFragment;

/**
 * Member injector for {@link EditBirthdayDialogFragment}.
 */
public interface EditBirthdayInjector {
    void inject(EditBirthdayDialogFragment fragment);
}
