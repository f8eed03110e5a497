package com.fensalin.singlite.function.region.ui;

/**
 * Injects the dependencies of a {@link LanSelectorFragment}.
 */
public interface LanSelectorFragmentInjector {
  /**
   * Called at most once per fragment, from the base inject() behind its injected flag.
   */
  void inject(LanSelectorFragment fragment);
}
