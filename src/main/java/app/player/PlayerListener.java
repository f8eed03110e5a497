/*
 * Callbacks from a player for buffering percent, state, progress, errors and readiness.
 */
package app.player;

public interface PlayerListener {

  void onBufferingUpdate(int percent);

  void onStateChanged(int state);

  void onProgressChanged(int progress);

  void onError(int what);

  void onPlayerReady();
}
