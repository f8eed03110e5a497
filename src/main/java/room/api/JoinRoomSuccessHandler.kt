/*
 * Success callback for joining a room that passes the response's JoinRoomDTO and the requested
 * PartyRoom to the client's joinGroup.
 */
package room.api

import network.ApiResult
import com.fensalin.singlite.deprecate.bean.party.PartyRoom
import com.fensalin.singlite.function.party.models.JoinRoomDTO
import com.fensalin.singlite.haloapplication.JoyBean

internal class JoinRoomSuccessHandler(
    private val client: RoomApiClient,
    private val room: PartyRoom
) : (ApiResult.Success<JoyBean<JoinRoomDTO>>) -> Unit {
    override fun invoke(it: ApiResult.Success<JoyBean<JoinRoomDTO>>) {
        // When the body's data is null, joinGroup is not called and the join goes no further here.
        it.body.data?.let { responseLeave ->
            client.joinGroup(responseLeave, room)
        }
    }
}
