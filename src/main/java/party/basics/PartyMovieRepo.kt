/*
 * Loads a day's movie schedule into the current MovieScheduleHolder, forwards party events to the
 * optional event store and keeps a Long-to-Long cache. Loading and event sending run as coroutines
 * on scope and emit into flows. With no holder or store set, the result is dropped, so
 * setScheduleHolder must come before getMovieSchedule.
 */
package party.basics

import com.fensalin.singlite.function.party.models.MovieSchedule
import com.fensalin.singlite.function.party.room.PartyDialogHolder
import com.fensalin.singlite.haloapplication.JoyBean
import app.party.event.PartyEvent
import app.party.event.PartyEventStore
import app.party.event.PartyRoomStore
import app.party.state2.MovieScheduleHolder
import app.party.state2.PartyStateHolder
import app.party.state2.PartyViewModel
import party.api.PartyApiServiceProvider
import network.ApiResult
import zp.ResultUtils
import kotlinx.coroutines.launch

class PartyMovieRepo(
    dataStore: PartyViewModel,
    globalDataCenter: PartyStateHolder,
    roomEvent: PartyRoomStore,
    dialogHolder: PartyDialogHolder,
    private val eventHolder: PartyEventStore?
) : BaseRoomRepo(dataStore, globalDataCenter, roomEvent, dialogHolder) {

    private val scheduleSource = PartyApiServiceProvider.createPartyApiFromContext()

    private val valueMap = hashMapOf<Long, Long>()
    private var scheduleHolder: MovieScheduleHolder? = null

    fun getMovieSchedule(day: Int) {
        scope.launch {
            val result = scheduleSource.getMovieSchedule(partySeq, day, 20)

            if (ResultUtils.isSuccess(result)) {
                // The cast holds because ResultUtils reported success; a null data is emitted as
                // it is.
                val schedules = (result as ApiResult.Success<JoyBean<List<MovieSchedule>>>).body.data
                scheduleHolder?.schedules?.emit(schedules)
            } else {
                // Failure emits null, the same value as a success that carries no data.
                scheduleHolder?.schedules?.emit(null)
            }
        }
    }

    /**
     * Absent keys give Long.MIN_VALUE: after cacheValue(7, 30), getCachedValue(7) is 30 while
     * getCachedValue(8) is Long.MIN_VALUE.
     */
    fun getCachedValue(key: Long): Long = valueMap[key] ?: Long.MIN_VALUE

    fun sendMovieEvent(event: PartyEvent) {
        scope.launch {
            eventHolder?.events?.emit(event)
        }
    }

    fun cacheValue(key: Long, value: Long) {
        valueMap[key] = value
    }

    fun setScheduleHolder(holder: MovieScheduleHolder?) {
        scheduleHolder = holder
    }

    fun getScheduleHolder(): MovieScheduleHolder? = scheduleHolder
}
