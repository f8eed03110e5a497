/*
 * Callback that asks the room fragment's view model to clear its guide state.
 */
package com.fensalin.singlite.function.party.room

internal class ClearAction(private val root: PartyRoomFragment) : () -> Unit {
    override fun invoke() {
        root.viewModel.clearGuideState()
    }
}
