/*
 * Feeds the room's micStatus flow to a MicStatusViewUpdater, but only when the current mic
 * changes.
 */
package com.fensalin.singlite.function.party.room.sing

import app.party.state3.PartyRoomState
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged

class MicStatusFlowCollector(
    private val roomState: PartyRoomState,
    private val fragment: SingModeFragment
) {

    suspend fun collect() {
        // CurrentMicComparator drops emissions whose currentMic equals the previous one, and
        // collectLatest cancels an unfinished view update when a newer status arrives; one updater
        // instance serves the whole collection.
        roomState.micStatus
            .distinctUntilChanged(CurrentMicComparator)
            .collectLatest(
                MicStatusViewUpdater(fragment, roomState)::emit
            )
    }

}
