package app.player;

import gr.d_2;

/**
 * The position and duration getters take a continuation and return Object instead of an int.
 */
public interface PlayerController {

  void load(String url, int startPosition);

  void play();

  void pause();

  Object getPosition(d_2<? super Integer> continuation);

  Object getDuration2(d_2<? super Integer> continuation);

  void reset();

  void setListener(PlayerListener playerListener);

  void stop();

  void release();

  void seekTo(int position);
}
