/*
 * Declares injectMovieHome, which takes a MovieHomeFragment instance.
 */
package app.movie;

import com.fensalin.singlite.function.party.room.movie.MovieHomeFragment;

public interface MovieHomeInjector {
      void injectMovieHome(MovieHomeFragment fragment);
}
