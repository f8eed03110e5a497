package app.party.state3;

import com.fensalin.singlite.function.party.models.MovieSchedule;

import java.util.List;

import kotlinx.coroutines.flow.a0_2;

/**
 * Supplies movie schedules as a stream of whole lists.
 */
public interface MovieScheduleSource {
    a0_2<List<MovieSchedule>> getMovieSchedules();
}
