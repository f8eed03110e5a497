package moviedialog;

import app.analytics.PartyRoomActions;
import com.fensalin.singlite.function.party.dialog.movie.MovieSchedulePop;

/**
 * Members injector of MovieSchedulePop: DaggerAppComponent hands it the activity's PartyRoomActions.
 */
public final class MovieSchedulePopInjector {

    public static void inject(MovieSchedulePop movieSchedulePop, PartyRoomActions actions) {
        movieSchedulePop.bridge = actions;
    }
}
