package com.fensalin.singlite.function.game.match;

import yq.a_2;

public final class GameMatchViewModelKey implements a_2<String> {
  /**
   * The key is computed from the class-name string on every call; nothing is cached.
   */
  public static String viewModelKey() {
    return lq.d_2.d(GameMatchViewModelName.viewModelClassName());
  }

  /** As the generated key module's provider: the same key. */
  @Override
  public String get() {
    return viewModelKey();
  }
}
