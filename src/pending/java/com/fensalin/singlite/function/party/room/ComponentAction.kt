package com.fensalin.singlite.function.party.room

/**
 * Leaves the room first, then stops the component's session.
 */
internal class ComponentAction(private val root: PartyRoomFragment) : () -> Unit {
    override fun invoke() {
        root.component.leaveRoom()
        root.component.session.stop()
    }
}
