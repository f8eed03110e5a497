package com.fensalin.singlite.function.game.download;

import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class GameDownloadViewModelKey implements Provider<String> {
  /**
   * The key is computed from the class-name string on every call; nothing is cached.
   */
  public static String viewModelKey() {
    return Preconditions.checkNotNullFromProvides(GameDownloadViewModelName.viewModelClassName());
  }

  /** As the generated key module's provider: the same key. */
  @Override
  public String get() {
    return viewModelKey();
  }
}
