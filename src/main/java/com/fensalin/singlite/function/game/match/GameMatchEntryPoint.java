/*
 * Entry-point contract through which the component injects a GameMatchActivity.
 */
package com.fensalin.singlite.function.game.match;

public interface GameMatchEntryPoint {
  void injectActivity(GameMatchActivity activity);
}
