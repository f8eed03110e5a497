/*
 * Five extensions, each forwarding its block unchanged to one PartyRoomActions observer and
 * returning what that observer returns. The pairings follow the code, not the names: collectEvent
 * goes to observeSeats, collectGlobalEvent to observeMic, collectMovieEvent to observeUsers and
 * collectMovieData to observeAudio.
 */
package app.analytics

import app.party.state3.PartyDataProvider
import app.party.state3.MovieScheduleSource
import app.party.state3.PartyFlowProvider
import app.party.state3.PartyRoomState
import app.party.state3.SharedStateProvider

// Receiver forms of PartyRoomActions' observers, as its Kotlin callers write them.
fun PartyRoomActions.collectRoomData(block: PartyRoomState.() -> Unit) = observeRoom(block)

fun PartyRoomActions.collectEvent(block: PartyFlowProvider.() -> Unit) = observeSeats(block)

fun PartyRoomActions.collectGlobalEvent(block: SharedStateProvider.() -> Unit) = observeMic(block)

fun PartyRoomActions.collectMovieEvent(block: PartyDataProvider.() -> Unit) = observeUsers(block)
fun PartyRoomActions.collectMovieData(block: MovieScheduleSource.() -> Unit) = observeAudio(block)
