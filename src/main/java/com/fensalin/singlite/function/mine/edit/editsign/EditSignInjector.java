/*
 * Declares the member-injection hook that Hilt_EditSignActivity calls for EditSignActivity.
 */
package com.fensalin.singlite.function.mine.edit.editsign;

public interface EditSignInjector {
  void inject(EditSignActivity activity);
}
