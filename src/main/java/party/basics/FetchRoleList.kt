/*
 * Requests one page of a room's role list, rebuilds an ApiResponse<RoleListDTO> from the raw JSON
 * and emits it on the repo's roleListFlow. The status is parsed with Gson, while users are parsed
 * by hand into UserModel entries carrying anonymous nick and avatar values. Each call emits once:
 * the parsed response, a data-error response if parsing throws, or a net-error response if the
 * request fails.
 */
package party.basics

import com.google.gson.Gson
import com.fensalin.singlite.deprecate.bean.user.UserInfo2
import com.fensalin.singlite.deprecate.bean.user.UserModel
import com.fensalin.singlite.deprecate.mvvm.net.ApiResponse
import com.fensalin.singlite.function.party.models.RoleListDTO
import app.util.ResponseParser
import party.api.PartyService
import org.json.JSONObject

suspend fun PartyBasicsRepo.fetchRoleList(roomId: Int, roleType: Int, offset: Int, limit: Int) {
    val result = PartyService.getRoleList(roomId, roleType, offset, limit)
    if (result.isSuccess()) {
            try {
                val content = result.getContent()
                // A null content throws at the !! and is caught, giving the data-error response.
                val root = JSONObject(content!!)
                // getJSONObject throws when response_status is absent, which also ends in the
                // data-error response.
                val responseStatus = root.getJSONObject("response_status").toString()
                val responseStatusData = Gson().fromJson(responseStatus, ApiResponse.ResponseStatus::class.java)
                val responseData = ApiResponse<RoleListDTO>()
                responseData.response_status = responseStatusData

                // A non-success status leaves response_data unset, yet the response is still
                // emitted below with only its status.
                if (responseData.response_status.isSuccess()) {
                    val dataJson = ResponseParser.getResponseData(root)
                    val userList = dataJson.optJSONArray("ulist")
                    // getInt throws on a missing or non-numeric start or finished, so one bad
                    // field sends the whole page to the data-error path.
                    val predicate = dataJson.getInt("start")
                    val pageNo = dataJson.getInt("start")
                    val size = dataJson.getInt("finished")
                    val userList2 = mutableListOf<UserModel>()

                    // A missing ulist still yields a RoleListDTO, with an empty user list.
                    if (userList != null) {
                        for (idx in 0 until userList.length()) {
                            val user = userList.getJSONObject(idx)
                            val anonymousInfo = user.optJSONObject("anonymous_info")

                            val userInfo = UserInfo2.parseJson(user)
                            val userModel = UserModel.fillFromUserInfo(UserModel(), userInfo)
                            // Without anonymous_info both fake fields are set to null.
                            userModel.properties.fakeNick = anonymousInfo?.optString("nick")
                            userModel.properties.fakeAvatar = anonymousInfo?.optString("headImg")

                            userList2.add(userModel)
                        }
                    }
                    val data2 = RoleListDTO(predicate, pageNo, size, userList2)
                    responseData.response_data = data2
                }

                roleListFlow.emit(responseData)
            } catch (exception: Exception) {
                roleListFlow.emit(ApiResponse.dataErrorResponse())
            }
    } else {
            roleListFlow.emit(ApiResponse.netErrorResponse())
    }
}
