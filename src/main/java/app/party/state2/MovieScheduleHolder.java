package app.party.state2;

import com.fensalin.singlite.function.party.models.MovieSchedule;

import java.util.List;

import kotlinx.coroutines.flow.c0_2;
import kotlinx.coroutines.flow.v_2;

import app.party.state3.MovieScheduleSource;

/**
 * The schedules stream is created once, and every call returns that same instance.
 */
public final class MovieScheduleHolder implements MovieScheduleSource {

    private final v_2<List<MovieSchedule>> schedules = c0_2.b(0,0,null,7,null);

    @Override
    public v_2<List<MovieSchedule>> getMovieSchedules() {
        return this.schedules;
    }

    public final v_2<List<MovieSchedule>> getSchedules() {
        return this.schedules;
    }

}
