package com.fensalin.singlite.function.game.room;

import lq.d_2;

public final class GameRoomViewModelKey implements yq.Provider {
  /**
   * The key is computed from the class-name string on every call; nothing is cached.
   */
  public static String viewModelKey() {
    return d_2.d(GameRoomViewModelName.viewModelClassName());
  }
}
