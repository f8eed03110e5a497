/*
 * When loading a seat's users fails, sends a SeatRange event for that seat with count 0 and a null
 * list.
 */
package room.api

import app.party.event.PartyAction
import network.ApiResult

internal class RoomUsersErrorHandler(
    private val client: RoomApiClient,
    private val seat: Int
) : (ApiResult.Failure) -> Unit {
    override fun invoke(it: ApiResult.Failure) {
        client.getRoomState().sendEvent(PartyAction.SeatRange(seat, 0, null))
    }
}
