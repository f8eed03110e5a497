/*
 * Relaunches all fragment collectors each time the lifecycle reaches STARTED. repeatOnLifecycle
 * cancels them when it drops below STARTED and returns only once the lifecycle is destroyed.
 */
package com.fensalin.singlite.function.party.room.sing

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import app.party.state3.PartyRoomState

internal class SingModeFragmentRepeatCollector(
    private val fragment: SingModeFragment,
    private val state: PartyRoomState
) {
    suspend fun collect() {
        fragment.repeatOnLifecycle(Lifecycle.State.STARTED) {
            SingModeFragmentCollectorLauncher(state, fragment).launch(this)
        }
    }
}
