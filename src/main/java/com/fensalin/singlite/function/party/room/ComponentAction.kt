package com.fensalin.singlite.function.party.room

/**
 * Leaves the room first, then closes the room dialogs (the component's dialog holder).
 */
internal class ComponentAction(private val root: PartyRoomFragment) : () -> Unit {
    override fun invoke() {
        root.component.leaveRoom()
        root.component.dialogHolder.close()
    }
}
