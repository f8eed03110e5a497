/*
 * Injects the presenter by writing it straight into the fragment's component field.
 */
package app.movie;

import app.analytics.PartyRoomActions;

import com.fensalin.singlite.function.party.room.movie.MovieHomeFragment;

public final class MovieHomeBinder {
   public static void bindPresenter(MovieHomeFragment instance, PartyRoomActions presenter) {
      instance.component = presenter;
   }
}
