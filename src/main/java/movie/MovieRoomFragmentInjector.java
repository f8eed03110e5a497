package movie;

import app.analytics.PartyRoomActions;
import com.fensalin.singlite.function.party.room.movie.MovieRoomFragment;

/**
 * Members injector of MovieRoomFragment: DaggerAppComponent hands it the activity's PartyRoomActions.
 */
public final class MovieRoomFragmentInjector {

    public static void inject(MovieRoomFragment movieRoomFragment, PartyRoomActions actions) {
        movieRoomFragment.component = actions;
    }
}
