/*
 * Starts five sibling coroutines in the caller's scope, each driving one fragment collector from
 * the room state, so all run concurrently and are cancelled together when that scope ends.
 */
package com.fensalin.singlite.function.party.room.sing

import app.party.state3.PartyRoomState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class SingModeFragmentCollectorLauncher(
    private val state: PartyRoomState,
    private val fragment: SingModeFragment
) {
    fun launch(scope: CoroutineScope) {
        scope.launch {
            MicStatusFlowCollector(state, fragment).collect()
        }
        scope.launch {
            PlayedTimeCollector(state, fragment).collect()
        }
        scope.launch {
            fragment.SingStateCollector(state)
        }
        scope.launch {
            fragment.HostSeatFlowCollector(state)
        }
        scope.launch {
            // Passes its own coroutine as the scope, so the nested collections end with it.
            SingModeFragmentFlowCollector(state, fragment).collect(this)
        }
    }
}
