/*
 * Exposes one shared flow of movie schedule lists under two getters, one of them for
 * MovieScheduleSource. The flow has no replay and no buffer, so emit suspends until each current
 * collector takes the value. Collectors that join later never see earlier lists.
 */
package app.party.state2;

import com.fensalin.singlite.function.party.models.MovieSchedule;

import java.util.List;

import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.flow.SharedFlowKt;
import kotlinx.coroutines.flow.MutableSharedFlow;

import app.party.state3.MovieScheduleSource;

public final class MovieScheduleHolder implements MovieScheduleSource {

    private final MutableSharedFlow<List<MovieSchedule>> schedules = SharedFlowKt.MutableSharedFlow(0, 0, BufferOverflow.SUSPEND);

    @Override
    public MutableSharedFlow<List<MovieSchedule>> getMovieSchedules() {
        return this.schedules;
    }

    public final MutableSharedFlow<List<MovieSchedule>> getSchedules() {
        return this.schedules;
    }

}
