/*
 * Returns the room view model's class name as a key, throwing if it is null.
 */
package com.fensalin.singlite.function.game.room;

import dagger.internal.Preconditions;

public final class GameRoomViewModelKey {
  public static String viewModelKey() {
    return Preconditions.checkNotNullFromProvides(GameRoomViewModelName.viewModelClassName());
  }
}
