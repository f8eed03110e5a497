/*
 * Callback that clears the clap state held by the room fragment's view model.
 */
package com.fensalin.singlite.function.party.room

internal class ResetAction(private val root: PartyRoomFragment) : () -> Unit {
    override fun invoke() {
        root.viewModel.clearClapState()
    }
}
