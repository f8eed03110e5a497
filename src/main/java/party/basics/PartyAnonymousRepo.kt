/*
 * Handles anonymous-room features on top of BaseRoomRepo: topics, clap logs, anonymous user info,
 * seated uids and claps. API calls are keyed by partySeq and write their results into
 * roomDataCenter. Claps go into roomDataCenter.clapQueue, which pollClapInfo consumes. Each
 * enqueue sets talriLix to 1 and sends Pause, and a uid-list sync sends Resume. Tickle and cancel
 * go to ObleRexJni behind runWhenLoggedIn. cancelScope is overridden to do nothing, so this repo's
 * scope keeps running.
 */
package party.basics

import app.party.event.PartyAction
import app.party.event.PartyRoomStore
import app.party.state2.PartyStateHolder
import app.party.state2.PartyViewModel
import app.im3.MessageSender
import app.util.LogUtil
import app.model.MsgItem
import com.fensalin.singlite.function.party.models.AnonymousUser
import com.fensalin.singlite.function.party.models.AnonymousUserDTO
import com.fensalin.singlite.function.party.models.ClapQueueInfo
import com.fensalin.singlite.function.party.models.ClapUserDTO
import com.fensalin.singlite.function.party.room.PartyDialogHolder
import com.fensalin.singlite.haloapplication.JoyBean
import com.fensalin.singlite.jniuse.ObleRexJni
import kotlinx.coroutines.launch
import network.ApiResult
import party.api.PartyApiServiceProvider
import party.api.RoomServiceProvider
import zp.isSuccess
import zp.onSuccess

class PartyAnonymousRepo(
    dataStore: PartyViewModel,
    globalDataCenter: PartyStateHolder,
    roomEvent: PartyRoomStore,
    dialogHolder: PartyDialogHolder
) : BaseRoomRepo(dataStore, globalDataCenter, roomEvent, dialogHolder) {


    private val anonymousApi = PartyApiServiceProvider.createPartyApiFromContext()
    private val clapService = RoomServiceProvider.createRoomServiceFromContext()


    /**
     * Topics change only on success with non-null data, and a null list becomes an empty list. On
     * failure the old topics stay.
     */
    fun fetchAnonymousTopics() {
        scope.launch {
            anonymousApi.getAnonymousTopic().onSuccess { result ->
                val response = result.data
                response.data?.let { topicList ->
                    roomDataCenter.anonymousTopics.value = topicList.list ?: emptyList()
                }
            }
        }
    }

    /**
     * Uses partySeq, which is 0 when there is no room info.
     */
    suspend fun getClapUsers(pageNum: Int, pageSize: Int): ApiResult<JoyBean<ClapUserDTO>> {
        return anonymousApi.getClapLog(partySeq, pageNum, pageSize)
    }

    /**
     * Returns the first user listed. Returns null on failure, missing data or an empty list.
     */
    suspend fun getAnonymousUsers(uid: Int): AnonymousUser? {
        val r = anonymousApi.getAnonymousUserInfo(partySeq, uid.toString())
        if (r.isSuccess()) {
            @Suppress("UNCHECKED_CAST")
            val data = (r as ApiResult.Success<JoyBean<AnonymousUserDTO>>).data.data
            val list = data?.list
            return list?.firstOrNull()
        }
        return null
    }

    /**
     * Only whether any uid overlaps matters. For uidList [5], old [5,7] and new [7], the overlap
     * goes from true to false, so the result is true.
     */
    fun isMembershipChanged(
        oldAnonymousList: List<Int>,
        newAnonymousList: List<Int>,
        uidList: List<Int>
    ): Boolean {
        val oldContainsMember = oldAnonymousList.intersect(uidList).isNotEmpty()
        val newContainsMember = newAnonymousList.intersect(uidList).isNotEmpty()
        return oldContainsMember != newContainsMember
    }


    /**
     * Stores the seated uids, then rewrites the read flags in the message list.
     */
    fun updateUidList(uidList: List<Int>) {
        roomDataCenter.micSeatIndexes.value = uidList

        // 按 uidList 同步消息标记，改动的消息以副本替换
        val iterator = roomDataCenter.msgList.listIterator()
        // A message from a listed sender that is unread is swapped for a read copy. A read message
        // from an unlisted sender is swapped for an unread copy. The original item object is never
        // mutated.
        while (iterator.hasNext()) {
            val event = iterator.next()
            val isHandle = uidList.contains(event.fromUser?.uid ?: 0)
            if (event.fromUser?.uid ?: 0 > 0 && isHandle && !event.read) {
                val copy = event.clone() as MsgItem
                copy.read = true
                iterator.set(copy)
            } else if (!isHandle && event.read) {
                val copy = event.clone() as MsgItem
                copy.read = false
                iterator.set(copy)
            }
        }
        sendEvent(PartyAction.Resume.INSTANCE)
    }

    /**
     * Always false for the current user, even when seated.
     */
    fun isUidInList(uid: Int): Boolean {
        if (uid == selfId) return false
        return roomDataCenter.micSeatIndexes.value.contains(uid)
    }

    fun sendUserEvent(uid: Int) {
        sendEvent(PartyAction.Select(uid))
    }


    fun onClap(uid: Int) {
        val logMessage = "onClap,$uid"
        if (logMessage.isNotEmpty()) {
            LogUtil.debug("partyApiLog", logMessage)
        }

        // A clap merges into the first entry that is not a clap-back. For example, onClap(3) then
        // onClap(4) gives one entry holding [3,4].
        val info = roomDataCenter.clapQueue.firstOrNull { !it.isClapBack }
        if (info != null) {
            info.addUid(uid)
        } else {
            val queueInfo = ClapQueueInfo(false)
            queueInfo.addUid(uid)
            roomDataCenter.clapQueue.offer(queueInfo)
        }
        roomDataCenter.talriLix.value = 1
        sendEvent(PartyAction.Pause.INSTANCE)
    }

    /**
     * A clap-back is never merged: it always gets a new entry flagged true.
     */
    fun onClapBack(uid: Int) {
        val logMessage = "onClapBack,$uid"
        if (logMessage.isNotEmpty()) {
            LogUtil.debug("partyApiLog", logMessage)
        }
        val queueInfo = ClapQueueInfo(true)
        queueInfo.addUid(uid)
        roomDataCenter.clapQueue.offer(queueInfo)
        roomDataCenter.talriLix.value = 1
        sendEvent(PartyAction.Pause.INSTANCE)
    }

    /**
     * The clap-back message is sent only when onMic is true. SetLock is sent in both cases.
     */
    fun sendToggleEvent(uid: Int, onMic: Boolean) {
        if (onMic) {
            MessageSender.sendClapBack(uid.toString(), null)
        }
        sendEvent(PartyAction.SetLock(uid, onMic))
    }

    /**
     * Removes and returns the head entry, or null when the queue is empty.
     */
    fun pollClapInfo(): ClapQueueInfo? {
        return if (roomDataCenter.clapQueue.isNotEmpty()) {
            roomDataCenter.clapQueue.poll()
        } else {
            null
        }
    }


    fun updateClapCount() {
        LogUtil.debug("partyApiLog", "updateClapCount")
        roomDataCenter.giftCount.value = ObleRexJni.getTickleCount()
    }

    override fun cancelScope() {
    }

    /**
     * When the user is restricted, the native cancel is skipped and the room is left after login.
     */
    fun cancelClap(uid: Int) {
        val logMessage = "cancelClap,$uid"
        if (logMessage.isNotEmpty()) {
            LogUtil.debug("partyApiLog", logMessage)
        }
        runWhenLoggedIn {
            ObleRexJni.cancelTickle(uid)
        }
    }

    /**
     * Unlike clapUser and cancelClap, this call is not gated by the login check.
     */
    fun sendClapRequest(uid: Int) {
        ObleRexJni.updateRoom(null, null, 3, uid)
    }

    fun clapUser(uid: Int, onMic: Boolean) {
        val logMessage = "clap,$uid"
        if (logMessage.isNotEmpty()) {
            LogUtil.debug("partyApiLog", logMessage)
        }
        runWhenLoggedIn {
            ObleRexJni.tickle(uid, onMic)
        }
    }
}
