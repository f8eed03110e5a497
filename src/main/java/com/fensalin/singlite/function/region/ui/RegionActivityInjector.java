package com.fensalin.singlite.function.region.ui;

/**
 * Injects the dependencies of a {@link RegionActivity}.
 */
public interface RegionActivityInjector {
  /**
   * Called at most once per activity, from the base inject() behind its injected flag.
   */
  void inject(RegionActivity activity);
}
