package com.fensalin.singlite.function.game.download;

public final class GameDownloadViewModelKey implements yq.Provider {
  /**
   * The key is computed from the class-name string on every call; nothing is cached.
   */
  public static String viewModelKey() {
    return lq.d_2.d(GameDownloadViewModelName.viewModelClassName());
  }
}
