/*
 * Entry-point contract through which the component injects a GameRoomActivity.
 */
package com.fensalin.singlite.function.game.room;

public interface GameRoomEntryPoint {
  void injectActivity(GameRoomActivity activity);
}
