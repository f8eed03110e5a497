/*
 * Callback that clears the animation state held by the room fragment's view model.
 */
package com.fensalin.singlite.function.party.room

internal class ReloadAction(private val root: PartyRoomFragment) : () -> Unit {
    override fun invoke() {
        root.viewModel.clearAnimState()
    }
}
