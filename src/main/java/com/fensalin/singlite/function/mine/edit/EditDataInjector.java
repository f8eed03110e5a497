package com.fensalin.singlite.function.mine.edit;

/**
 * Injects the members of {@link EditDataActivity}.
 */
public interface EditDataInjector {
  /**
   * Called from Hilt_EditDataActivity.inject, at most once per activity instance.
   */
  void inject(EditDataActivity activity);
}
