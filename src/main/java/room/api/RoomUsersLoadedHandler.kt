/*
 * Turns a loaded RoomUserBean list into UserModels and sends them, with their count, as a
 * SeatRange event for the seat.
 */
package room.api

import app.party.event.PartyAction
import network.ApiResult
import com.fensalin.singlite.datacenter.bean.toUserInfo
import com.fensalin.singlite.deprecate.bean.user.UserModel
import com.fensalin.singlite.function.party.models.RoomUserBean
import com.fensalin.singlite.haloapplication.JoyBean

internal class RoomUsersLoadedHandler(
    private val client: RoomApiClient,
    private val seat: Int
) : (ApiResult.Success<JoyBean<List<RoomUserBean>>>) -> Unit {
    override fun invoke(it: ApiResult.Success<JoyBean<List<RoomUserBean>>>) {
        val userList = mutableListOf<UserModel>()
        // Entries without uinfo are skipped and a null data list leaves the list empty, so the
        // count is the number converted: three beans with one missing uinfo give 2.
        it.body.data?.forEach { per ->
            per.uinfo?.let {
                val userModel = UserModel.fillFromUserInfo(UserModel(), it.toUserInfo())
                userList.add(userModel)
            }
        }
        client.getRoomState().sendEvent(PartyAction.SeatRange(seat, userList.size, userList))
    }
}
