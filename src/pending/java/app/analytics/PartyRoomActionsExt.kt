package app.analytics

import app.party.state3.PartyFlowProvider
import app.party.state3.PartyRoomState

// Receiver forms of PartyRoomActions' observers, as its Kotlin callers write them.
fun PartyRoomActions.collectRoomData(block: PartyRoomState.() -> Unit) = observeRoom(block)

fun PartyRoomActions.collectEvent(block: PartyFlowProvider.() -> Unit) = observeSeats(block)

// The role-less forms of the Java $default methods: the host user's role is checked.
fun PartyRoomActions.isOwnerRole(): Boolean = PartyRoomActions.`isOwnerRole$default`(this, null, 1, null)
