/*
 * Injects the presenter by writing it straight into the fragment's component field.
 */
package app.movie;

import app.analytics.PartyRoomActions;

import com.fensalin.singlite.function.party.room.movie.MovieRoomFragment;

public final class MovieRoomBinder {
   public static void bindPresenter(MovieRoomFragment instance, PartyRoomActions presenter) {
      instance.component = presenter;
   }
}
