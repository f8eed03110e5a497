package com.fensalin.singlite.function.region.ui;

/**
 * Injects the dependencies of a {@link RegionSelectorFragment}.
 */
public interface RegionSelectorFragmentInjector {
  /**
   * Called at most once per fragment, from the base inject() behind its injected flag.
   */
  void inject(RegionSelectorFragment fragment);
}
