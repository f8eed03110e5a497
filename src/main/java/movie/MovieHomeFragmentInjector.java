package movie;

import app.analytics.PartyRoomActions;
import com.fensalin.singlite.function.party.room.movie.MovieHomeFragment;

/**
 * Members injector of MovieHomeFragment: DaggerAppComponent hands it the activity's PartyRoomActions.
 */
public final class MovieHomeFragmentInjector {

    public static void inject(MovieHomeFragment movieHomeFragment, PartyRoomActions actions) {
        movieHomeFragment.component = actions;
    }
}
