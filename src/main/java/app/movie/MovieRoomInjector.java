/*
 * Declares injectMovieRoom, which takes a MovieRoomFragment instance.
 */
package app.movie;

import com.fensalin.singlite.function.party.room.movie.MovieRoomFragment;

public interface MovieRoomInjector {
      void injectMovieRoom(MovieRoomFragment component);
}
