package com.fensalin.singlite.function.game.download;

public final class GameDownloadViewModelKey implements yq.a_2<String> {
  /**
   * The key is computed from the class-name string on every call; nothing is cached.
   */
  public static String viewModelKey() {
    return lq.d_2.d(GameDownloadViewModelName.viewModelClassName());
  }

  /** As the generated key module's provider: the same key. */
  @Override
  public String get() {
    return viewModelKey();
  }
}
