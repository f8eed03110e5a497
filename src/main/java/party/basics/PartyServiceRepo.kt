/*
 * Joins a party room and its voice channel, choosing between the native ObleRexJni path
 * (isUseLocal) and userCache. joinRoom packs the request as JSON for JNILiveKit, and the listener
 * registered in init under id 2 unpacks the reply into linkService. linkService records the room
 * and resets joinStatus. A flow collector in scope2 then drives joinChannelState through 0, 1, 2
 * and 3 to join, renew or leave the RadioManager channel. Seat order, mute and role are kept in
 * the shared roomData.
 */
package party.basics

import com.google.gson.Gson
import com.fensalin.joyparty.R
import com.fensalin.singlite.App
import com.fensalin.singlite.deprecate.bean.party.PartyRoom
import com.fensalin.singlite.function.party.models.ChannelInfo
import com.fensalin.singlite.function.party.room.PartyDialogHolder
import com.fensalin.singlite.function.party.room.showDialog
import com.fensalin.singlite.jni.JNILiveKit
import com.fensalin.singlite.jniuse.AudioProcessor
import com.fensalin.singlite.jniuse.JNILiveKitUse
import com.fensalin.singlite.jniuse.JsonResultCallback
import com.fensalin.singlite.jniuse.ObleRexJni
import app.build.UrlConfig
import app.party.event.PartyRoomStore
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import room.api.AudioVolumeListener
import org.json.JSONObject
import app.analytics.PartyTypes
import agora.RadioManager
import app.diagnostics.ReportUtil
import app.ext.getStringRes
import app.party.state2.PartyStateHolder
import app.party.state2.PartyViewModel
import app.billing.UserInfoManager
import app.util.LogUtil
import app.util.LoginSession

class PartyServiceRepo(
    dataStore: PartyViewModel,
    globalDataCenter: PartyStateHolder,
    roomEvent: PartyRoomStore,
    dialogHolder: PartyDialogHolder,
) : BaseRoomRepo(dataStore, globalDataCenter, roomEvent, dialogHolder) {
    /**
     * Runs only the join-driving collector and is cancelled in cancelScope, apart from the base
     * class's scope.
     */
    private val scope2 = MainScope()
    /**
     * Handed to RadioManager.setListener on every joinChannel call.
     */
    private var mediaHandler = AudioVolumeListener()

    init {
        // Id 2 matches the id passed to surfing in joinRoom and to removeListener in cancelScope.
        // A failed result is dropped silently.
        JNILiveKitUse.getInstance().addListener(2, object : JsonResultCallback {
            override fun onJsonResult(success: Boolean, result: String) {
                if (!success) return
                // getJSONObject, getString and getBoolean throw when a key is missing, and nothing
                // here catches that. optString does not throw, which suits shareToken being
                // optional.
                val objt = JSONObject(result)
                linkService(
                    PartyRoom.parse(objt.getJSONObject("room")),
                    objt.getString("password"),
                    objt.getBoolean("isReconnect"),
                    objt.optString("shareToken")
                )
            }

        })

        scope2.launch {
            // Only some changes re-run the predicate: joinStatus when roomError changes and
            // channelInfo when its key changes. The giftList value is ignored by the predicate but
            // still causes re-evaluation. seatRepo!! throws if no seat repo is set.
            combine(
                roomData.hostUiState,
                roomData.giftList,
                roomData.onlineTotal,
                roomData.joinStatus.distinctUntilChanged { old, new ->
                    old.roomError == new.roomError
                },
                roomData.channelInfo.distinctUntilChanged { old, new -> old?.key == new?.key }
            ) { host, _, total, _, _ ->
                (PartyTypes.isSupported(total)) && (host.host != null || !(repos().seatRepo!!.isAllSeatsEmpty()))
            }.collect {
                val joinStatusValue = roomData.joinStatus.value
                if (it) {
                    // Unlisted states, including 2 set by joinChannel, start nothing new, so
                    // repeat emissions while joining do not join twice.
                    when (joinStatusValue.joinChannelState) {
                        0 -> {
                            if (isUseLocal) {
                                // With the local path, state 0 moves to 1 and a key is requested.
                                // The channel itself is joined later, on an emission that finds
                                // state 1.
                                dataStore.joinStatus.value =
                                    joinStatusValue.copy(joinChannelState = 1)
                                ObleRexJni.reqKey()
                            } else {
                                roomData.channelInfo.value?.let { channel ->
                                    joinChannel(
                                        channel.key,
                                        channel.name
                                    )
                                }
                            }
                        }

                        1 -> roomData.channelInfo.value?.let { channel ->
                            joinChannel(
                                channel.key,
                                channel.name
                            )
                        }

                        // State 3 comes from resetPendingJoin and reuses the channel key as a
                        // fresh token instead of rejoining.
                        3 -> roomData.channelInfo.value?.let { channel ->
                            renewToken(
                                channel.key
                            )
                        }
                    }
                    refreshMuteState()
                } else {
                    // When the predicate turns false, the channel is left only from state 2 or 3.
                    // The state is then forced to 0 in every case, so the next true emission
                    // starts over.
                    if (joinStatusValue.joinChannelState == 3 || joinStatusValue.joinChannelState == 2)
                        leaveChannel()
                    dataStore.joinStatus.value = roomData.joinStatus.value.copy(joinChannelState = 0)
                }
            }
        }
    }

    private fun joinChannel(key: String, channelName: String) {
        LogUtil.v("partyApiLog", "joinChannel,key=$key,channelName=$channelName")
        val joinStatusValue = roomData.joinStatus.value
        // Set to 2 before any RadioManager call, so the collector treats the join as in progress.
        roomData.joinStatus.value = joinStatusValue.copy(joinChannelState = 2)
        RadioManager.getInstance().setListener(mediaHandler)
        RadioManager.getInstance()
            .setEffect(AudioProcessor.getReverbType(6), 0.5f, 2048, 44100)
        RadioManager.getInstance().setAudioRoute(44100, 2)
        RadioManager.getInstance().joinChannel(key, channelName, 1)
        RadioManager.getInstance().setPan(0.3f, 1f)
        refreshMuteState()
    }

    private fun linkService(
        roomInfo: PartyRoom,
        password: String,
        isReconnect: Boolean,
        shareToken: String?
    ) {
        LogUtil.v("partyApiLog", "join room $roomInfo,isReconnect=$isReconnect")
        // Written synchronously, before the coroutine, so readers of roomInfo and info see the new
        // room at once.
        roomData.roomInfo.value = roomInfo
        globalDataCenter.info.value = roomInfo
        scope.launch {
            roomData.setRoomId(password)
            val joinStatusValue = roomData.joinStatus.value
            // Each link counts one more joinRoomCount and resets joinChannelState to 0, so a
            // reconnect rejoins the channel from scratch.
            roomData.joinStatus.value = joinStatusValue.copy(
                joinRoomCount = joinStatusValue.joinRoomCount + 1,
                joinChannelState = 0,
                joinTime = System.currentTimeMillis()
            )
            if (isUseLocal) {
                val selfInfo = UserInfoManager.getInstance().selfUser
                val token = App.getInstance().token
                ObleRexJni.setMode(0)
                ObleRexJni.pushUserAttrs(
                    selfInfo,
                    isReconnect,
                    roomInfo,
                    0,
                    shareToken
                )
                ObleRexJni.clearAttributes()
                // Host resolution runs on IO. enterRoom and the error dialog switch back to Main.
                withContext(Dispatchers.IO) {
                    val ip = LoginSession.resolveHostIp(UrlConfig.ktvMgrHost, -1)
                    if (!ip.isNullOrEmpty())
                        withContext(Dispatchers.Main) {
                            ObleRexJni.enterRoom(
                                ip, ReportUtil.getConfig().appId,
                                599,
                                token,
                                password,
                                selfInfo.uid,
                                selfInfo.nick,
                                selfInfo.headImg, roomInfo.roomId
                            )
                        }
                    else
                        withContext(Dispatchers.Main) {
                            // A null or empty resolved IP shows this dialog, whose action leaves
                            // the whole room.
                            dialogHolder.showDialog(getStringRes(R.string.time_out_dns)) {
                                repos().leaveRoom()
                            }
                        }
                }
            } else {
                userCache?.linkService(roomInfo, password, shareToken)
            }
        }
    }

    private fun refreshMuteState() {
        val amIOwner = repos().hostRepo?.isHost ?: false
        val amIKtvSeat = repos().ktvRepo?.isSelfCurrentMic() ?: false
        val amIPartySeat = repos().seatRepo?.isSelfOnSeat() ?: false
        // Anyone who is not host, on the KTV mic or on a party seat gets role 2.
        if (!amIOwner && !amIKtvSeat && !amIPartySeat) {
            RadioManager.getInstance().setRole(2)
        } else {
            // If setRole(1) returns true and giftList has no entry for selfId with mute set,
            // setMuteSelf(false) is called.
            if (RadioManager.getInstance().setRole(1)) {
                var isMuted: Boolean = roomData.giftList.value.none { it.uid == selfId && it.mute }
                if (isMuted) setMuteSelf(isMuted = false)
            }
        }
    }

    fun getChannelToken(): String? = userCache?.getGroupId()

    fun leaveChannel() {
        val channelState = roomData.joinStatus
        // Teardown runs only when scene is 1. Resume and enableEngine follow only from state 2 or
        // 3. Whatever the scene, the state ends at 0.
        if (RadioManager.getInstance().scene == 1) {
            RadioManager.getInstance().leaveChannel()
            RadioManager.getInstance().pause()
            RadioManager.getInstance().destroy()
            if (channelState.value.joinChannelState == 3 || channelState.value.joinChannelState == 2) {
                RadioManager.getInstance().resume()
                RadioManager.getInstance().enableEngine()
            }
        }
        roomData.joinStatus.value = channelState.value.copy(joinChannelState = 0)
    }

    fun endRoom() {
        if (isUseLocal) {
            ObleRexJni.exitRoomNow()
            // The report text is sent under "ktv_room" only when getReportText returns non-null.
            ObleRexJni.getReportText()?.let { ReportUtil.reportLog("ktv_room", it) }
        } else userCache?.leaveRoom()
    }

    fun joinRoom(
        room: PartyRoom,
        password: String,
        isReconnect: Boolean,
        shareToken: String? = null
    ) {
        // Serialization or native errors are only logged and never reach the caller. shareToken is
        // left out of the JSON when null.
        try {
            val params = JSONObject().apply {
                put("room", JSONObject(Gson().toJson(room)))
                put("password", password)
                put("isReconnect", isReconnect)
                shareToken?.let { put("shareToken", it) }
            }
            JNILiveKit.instance.surfing(params.toString(), App.getInstance(), 2)
        } catch (e: Exception) {
            LogUtil.e("join room error", e.toString())
        }
    }

    fun setMuteSelf(isMuted: Boolean, mode: Boolean = true) {
        LogUtil.v("partyApiLog", "muteSelf=$isMuted,isByUser=$mode")
        // The same flag goes to publishing and to isChatEnabled. mode = false skips setHostMode,
        // so the host-mode flag keeps its earlier value.
        RadioManager.getInstance().setPublishing(isMuted)
        roomData.isChatEnabled.value = isMuted
        if (mode) roomData.setHostMode(isMuted)

    }

    fun setChannelInfo(mediaSdk: String, key: String, channelName: String) {
        roomData.channelInfo.value = ChannelInfo(mediaSdk, key, channelName)
    }

    fun resetPendingJoin(isForced: Boolean, isReset: Boolean) {
        roomData.joinStatus.value.let {
            // Only state 2 moves to 3. isForced and isReset do not affect the result.
            if (it.joinChannelState == 2) { // joining
                roomData.joinStatus.value = it.copy(joinChannelState = 3)
            }
        }
    }

    override fun cancelScope() {
        scope2.cancel()
        JNILiveKitUse.getInstance().removeListener(2)
    }

    fun renewToken(token: String) {
        RadioManager.getInstance().setToken(token)
    }

    fun setSelfOnStage(isOnStage: Boolean) {
        // Works on a copy and writes seatOrder only when membership changes. For example, with [5,
        // 9], selfId 7 and isOnStage = true, the result is [5, 9, 7]. Adding again, or removing
        // when absent, writes nothing.
        val uids = mutableListOf<Int>().apply { addAll(roomData.seatOrder.value) }
        if (isOnStage) {
            if (!uids.contains(selfId)) {
                uids.add(selfId)
                roomData.seatOrder.value = uids
            }
        } else {
            if (uids.contains(selfId)) {
                uids.remove(selfId)
                roomData.seatOrder.value = uids
            }
        }
    }

    fun setOnStageUids(uidList: List<Int>) {
        val newUids = mutableListOf<Int>()
        // If selfId was already in seatOrder, it stays first. For example, with seatOrder [3, 7],
        // selfId 7 and uidList [4, 5], the result is [7, 4, 5]. If uidList also contains selfId,
        // it appears twice.
        val isOwnerOnStage = roomData.seatOrder.value.contains(selfId)
        if (isOwnerOnStage) newUids.add(selfId)
        newUids.addAll(uidList)
        roomData.seatOrder.value = newUids
    }

    fun setAutoMute(isAutoMute: Boolean) {
        // Only turning auto-mute off does anything: it reapplies the current isHostMode as the
        // publishing state.
        if (!isAutoMute) setMuteSelf(roomData.isHostMode)
    }

    fun setHadJoinedRoom(isJoined: Boolean) {
        LogUtil.v("partyApiLog", "setHadJoinedRoom=$isJoined")
        // copy is called positionally with the current joinRoomCount, isJoined and false, so the
        // fields they land in follow the parameter order of the joinStatus type.
        roomData.joinStatus.value.let { joinStatus ->
            roomData.joinStatus.value = joinStatus.copy(joinStatus.joinRoomCount, isJoined, false)
        }
    }

    fun muteSelfIfOnStage() {
        val gifts = roomData.giftList.value
        // Calls setMuteSelf(true, false) once for each matching entry, so several entries for
        // selfId mean repeat calls. Host mode is not changed.
        gifts.forEach {
            if (it.uid == selfId && it.mute) setMuteSelf(true, false)
        }
    }
}
