/*
 * Exposes a shared flow of movie schedule lists that observers can collect.
 */
package app.party.state3;

import com.fensalin.singlite.function.party.models.MovieSchedule;

import java.util.List;

import kotlinx.coroutines.flow.SharedFlow;

public interface MovieScheduleSource {
    SharedFlow<List<MovieSchedule>> getMovieSchedules();
}
