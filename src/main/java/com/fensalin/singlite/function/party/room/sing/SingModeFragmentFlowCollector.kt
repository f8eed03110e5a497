/*
 * Runs two concurrent collections of the room state into the fragment and suspends until both end.
 * Room settings joined with the online total are mapped by MicIndexPairMapper into a pair for
 * stage visibility, while settings alone feed the mic releaser.
 */
package com.fensalin.singlite.function.party.room.sing

import app.party.state3.PartyRoomState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine

internal class SingModeFragmentFlowCollector(
    private val state: PartyRoomState,
    private val fragment: SingModeFragment
) {
    suspend fun collect(scope: CoroutineScope) {
        val publisher = scope.run { state.roomSettings }
        val subscriber = scope.run { state.onlineTotal }
        coroutineScope {
            // combine emits only after each flow has a first value, and collectLatest cancels a
            // handler still running when a newer pair arrives.
            launch { publisher.combine(subscriber, MicIndexPairMapper::toMicIndexPair).collectLatest { fragment.StageVisibilityCollector(it) } }
            launch { state.roomSettings.collectLatest { fragment.StageMicReleaser(it) } }
        }
    }
}
