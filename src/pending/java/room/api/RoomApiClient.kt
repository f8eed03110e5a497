package room.api

import app.bean.item.Gift
import app.bean.item.ItemRecord
import app.party.event.PartyAction
import cn.ApiException
import cn.isApiException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONObject
import party.api.RoomService
import party.basics.PartyGiftRepo
import zp.onFailure
import zp.onSuccess

class RoomApiClient(
    private val partyApi: RoomService,
    private val roomDataCenter: RoomDataCenter,
    private val roomState: PartyState
) {

    private suspend fun sendGift(item: ItemRecord, status: Int, gift: Gift, targetUid: Int, roomType: Int, quantity: Int) {
        val giftParams = JSONObject().apply {
            put("session", item.version)
            val mappedStatus = PartyGiftRepo.SendStatusMapper.mapStatus(status)
            val isSend = mappedStatus == 0
            if (!isSend) {
                put("easy_gift_giving", "1")
            }
            if (!item.tag.isNullOrEmpty()) {
                put("uids", item.tag)
            }
            put("is_multi", item.giftName)
        }
        val mappedStatus = PartyGiftRepo.SendStatusMapper.mapStatus(status)
        val isSend = mappedStatus == 0
        val giftId = gift.id
        // A positive targetUid wins over item.tag; otherwise the tag's "|" separators become
        // commas, so "3|7" is sent as "3,7", and a null tag sends "".
        val uidsStr = if (targetUid > 0) targetUid.toString() else item.tag?.replace("|", ",") ?: ""
        val type = if (item.rank == 0) 0 else 1
        val paramsStr = giftParams.toString()
        val mode = if (isSend) 0 else 1
        val status2 = mappedStatus
        val result = partyApi.sendGift(roomType, giftId, quantity, uidsStr, paramsStr, type, item.rank, mode, status2)
        result.onSuccess {
        }.onFailure {
        }
        // Retry is dispatched after every send, whether the call succeeded or failed.
        roomState.dispatch(PartyAction.Retry)
    }

    suspend fun CoroutineScope.startHeartbeat(interval: Long, roomType: Int) {
        while (this.isActive) {
            // The delay comes first, so the first heartbeat goes out one full interval after
            // start.
            delay(interval)
            val res = partyApi.heartbeat(roomType)
            res.onFailure {
                val t = it.error().throwable()
                // Error code 30002 ends the heartbeat on the main thread
                if (isApiException(t) && (t as ApiException).code() == 30002) {
                    // Launched in this scope so the loop keeps running while the main-thread work
                    // is queued.
                    launch {
                        withContext(Dispatchers.Main) {
                            connectFailed()
                            stopHeartbeatStatic()
                        }
                    }
                }
            }
            if (roomDataCenter.pendingCount() > 0) {
                partyApi.userRoomText(roomType, roomDataCenter.pendingCount()).onSuccess {
                    // The count is cleared only on success; after a failure the same pending count
                    // is sent again on the next tick.
                    roomDataCenter.setCount(0)
                }
            }
        }
    }

    private fun connectFailed() {
    }

    private fun stopHeartbeatStatic() {
    }
}
