package com.fensalin.singlite.function.mine;

import lq.Preconditions;

public final class MineViewModelKeyProvider implements yq.Provider {
  /**
   * Desc: Provide ViewModel class name Key.
   */
  public static String getViewModelKey() {
    // The key is derived from the class-name string above, so the two must change together.
    return Preconditions.d(MineViewModelClassName.getViewModelClassName());
  }
}
