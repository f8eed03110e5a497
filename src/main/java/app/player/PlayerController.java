/*
 * Contract for a media player that loads a URL at a start position, controls and seeks playback,
 * reports events to one listener, and is released. Position and duration are read through
 * suspending calls that take a Continuation.
 */
package app.player;

import kotlin.coroutines.Continuation;

public interface PlayerController {

  void load(String url, int startPosition);

  void play();

  void pause();

  Object getPosition(Continuation<? super Integer> continuation);

  Object getDuration2(Continuation<? super Integer> continuation);

  void reset();

  void setListener(PlayerListener playerListener);

  void stop();

  void release();

  void seekTo(int position);
}
