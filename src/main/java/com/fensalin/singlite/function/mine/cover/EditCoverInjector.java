package com.fensalin.singlite.function.mine.cover;

/**
 * Injects the members of {@link EditCoverActivity}.
 */
public interface EditCoverInjector {
  /**
   * Called from Hilt_EditCoverActivity.inject, at most once per activity instance.
   */
  void inject(EditCoverActivity activity);
}
