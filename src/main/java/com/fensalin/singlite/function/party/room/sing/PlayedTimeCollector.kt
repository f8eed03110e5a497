/*
 * Pushes every micStatus emission to a SongTimeUpdater with no change filter, so the countdown and
 * lyric progress follow each played-time update.
 */
package com.fensalin.singlite.function.party.room.sing

import app.party.state3.PartyRoomState
import kotlinx.coroutines.flow.collectLatest

class PlayedTimeCollector(
    private val roomState: PartyRoomState,
    private val fragment: SingModeFragment
) {

    suspend fun collect() {

        roomState.micStatus.collectLatest(
            SongTimeUpdater(fragment)::emit
        )
    }

}
