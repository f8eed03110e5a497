/*
 * Builds the audience list for a party room by merging room data with user details fetched from
 * the party API. fetchSeatInfo loads users into audienceFlow from one of two endpoints. The init
 * block combines that flow with giftList and hostUiState. On each emission it rebuilds a SeatUser
 * list, enriches entries whose uid matches a fetched user, and publishes it through audiences.
 */
package com.fensalin.singlite.function.party.dialog.audiences

import android.util.SparseArray
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.fensalin.singlite.datacenter.bean.UserBean
import com.fensalin.singlite.datacenter.bean.toUserInfo
import com.fensalin.singlite.deprecate.bean.party.SeatUser
import com.fensalin.singlite.deprecate.bean.user.UserModel
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.combine
import party.api.PartyApiService
import app.analytics.PartyRoomManager
import zp.onSuccess

class RoomAudienceViewModel(private val service: PartyApiService) : ViewModel() {

    private val audienceListLiveData = MutableLiveData<List<SeatUser>>(emptyList())
    val audiences: LiveData<List<SeatUser>> = audienceListLiveData

    private val audienceFlow = MutableStateFlow<List<UserBean>>(emptyList())
    val roomClient = PartyRoomManager

    init {
        roomClient.collectRoomData {
            viewModelScope.launch {
                // combine waits until each of the three sources has emitted once, then re-runs on
                // every later emission with the latest value of each.
                combine(giftList, audienceFlow, hostUiState) { gifts, audiences, hostUiState ->
                    Triple(gifts, audiences, hostUiState)
                }.collect { (gifts, audiences, hostUiState) ->
                    val items = mutableListOf<SeatUser>()
                    // The host goes first when present; with no host the list starts with the gift
                    // entries.
                    hostUiState.host?.let { item ->
                        val seat = SeatUser.fromUser(item)
                        items.add(seat)
                    }
                    items.addAll(gifts)

                    if (audiences.isNotEmpty()) {
                        // Keying by uid avoids scanning the whole audience list for each item; a
                        // duplicate uid keeps the last user put.
                        val audienceMap = SparseArray<UserBean>()
                        audiences.forEach { audience ->
                            audienceMap.put(audience.uid, audience)
                        }

                        items.forEach { item ->
                            val audience = audienceMap[item.uid]
                            // Items with no userInfo or no matching uid are left unchanged;
                            // matches go to UserModel.fillFromUserInfo with the user's converted
                            // info.
                            item.userInfo?.let { userInfo ->
                                if (audience != null) {
                                    UserModel.fillFromUserInfo(userInfo, audience.toUserInfo())
                                }
                            }
                        }
                    }

                    // Assigning value directly relies on viewModelScope running this collector on
                    // the main thread.
                    audienceListLiveData.value = items
                }
            }
        }
    }

    /**
     * audienceFlow only changes inside the onSuccess blocks, which trigger a rebuild of the
     * combined list.
     */
    fun fetchSeatInfo() {
        // An online count of -10001 switches from seat info to the plain user list
        val onlyUserList = roomClient.roomCall?.onlineCount == -10001
        viewModelScope.launch {
            if (!onlyUserList) {
                service.getSeatUsersInfo(roomClient.getRoomId())
                    .onSuccess {
                        // A null list becomes empty, so the next rebuild enriches nothing.
                        val audiences = it.body.data?.list ?: emptyList()
                        audienceFlow.value = audiences
                    }
            } else {
                service.getOnMicUserList(roomClient.getRoomId())
                    .onSuccess {
                        val audiences = mutableListOf<UserBean>()
                        // Entries with a null uinfo are skipped, so audienceFlow can hold fewer
                        // users than the response.
                        for (item in (it.body.data ?: emptyList())) {
                            item.uinfo?.let { audiences.add(it) }
                        }
                        audienceFlow.value = audiences
                    }
            }
        }
    }

}
