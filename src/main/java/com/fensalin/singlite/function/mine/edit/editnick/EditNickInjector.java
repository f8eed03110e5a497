/*
 * Declares the member-injection hook that Hilt_EditNickActivity calls for EditNickActivity.
 */
package com.fensalin.singlite.function.mine.edit.editnick;

public interface EditNickInjector {
  void inject(EditNickActivity activity);
}
