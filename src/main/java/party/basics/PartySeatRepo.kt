/*
 * Seat and host operations for a party room. Calls from the UI are forwarded to ObleRexJni, or to
 * userCache when useLocal is false. Callbacks such as onSeatInfo, onHostMicNew and onInviteRsp
 * write their results into roomData. The init block watches hostUiState and giftList, and on each
 * change it reapplies stored mic volumes and clears a stale seatsState. Shared mutable state
 * includes roomData.volumes, the pending-uid list in liveSeatIds, the applicant list in admins,
 * and the apply status kept in maxSeats.
 */
package party.basics

import app.common.refresh
import app.ext.getStringRes
import app.ext.showAppToast
import app.party.event.PartyAction
import app.party.event.PartyRoomStore
import app.party.state2.PartyStateHolder
import app.party.state2.PartyViewModel
import app.util.LogUtil
import agora.RadioManager
import com.fensalin.joyparty.R
import com.fensalin.singlite.App
import com.fensalin.singlite.deprecate.bean.party.SeatUser
import com.fensalin.singlite.deprecate.bean.user.UserModel
import com.fensalin.singlite.deprecate.views.TipToast
import com.fensalin.singlite.function.party.models.HostUiState
import com.fensalin.singlite.function.party.room.PartyDialogHolder
import com.fensalin.singlite.jniuse.ObleRexJni
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch
import party.api.PartyApiService
import party.api.PartyApiServiceProvider
import kotlin.math.roundToInt
import com.fensalin.singlite.function.party.room.showDialog

class PartySeatRepo(
    dataStore: PartyViewModel,
    globalDataCenter: PartyStateHolder,
    roomEvent: PartyRoomStore,
    dialogHolder: PartyDialogHolder
) :
    BaseRoomRepo(
        dataStore, globalDataCenter, roomEvent, dialogHolder
    ) {
    private val stateHolder: PartyApiService = PartyApiServiceProvider.createPartyApiFromContext()

    init {
        // The block runs in the base class scope. collectLatest drops an unfinished pass when a
        // newer hostUiState or giftList value arrives. combine emits null because it only serves
        // as a trigger; the block re-reads current values itself.
        scope.launch {
            val flow0 = roomData.hostUiState
            val flow1 = roomData.giftList
            combine(flow0, flow1) { _, _ ->
                null
            }.collectLatest {
                // Empty seats (uid 0 or less) are left out, and hostId is added only when it is
                // positive. With seats [3, 0, 8] and hostId 5, uids becomes [3, 8, 5].
                val uids = arrayListOf<Int>()
                uids.addAll(roomData.giftList.value.filter { it.uid > 0 }.map {
                    it.uid
                })
                if (hostId > 0) uids.add(hostId)
                // 需要把这些用户的话筒音量设置上去
                uids.forEach {
                    // Volumes default to 1f through getMicVolume, and setMicVolume ignores selfId.
                    // A user who changes seat or becomes host is re-mixed at their stored level.
                    setMicVolume(it, getMicVolume(it))
                }

                // The owner is appended after the volume loop, so it only takes part in the
                // seatsState comparison below.
                if (roomData.onlineTotal.value == -10001) {
                    roomData.roomInfo.value?.owner.let {
                        if ((it ?: 0) > 0) {
                            uids.add(it!!)
                        }
                    }
                }
                // Both branches clear seatsState and send EffectShown(null, null). The first
                // branch needs giftName "0" plus differsFrom, and it always toasts. The second
                // fires when any uid is missing from seatsState, and it toasts only when useLocal
                // is false.
                roomData.seatsState.value?.let {
                    if (it.giftName == "0" && it.differsFrom(uids)) {
                        showAppToast(getStringRes(R.string.mic_seat_changed_please_try_again))
                        roomData.seatsState.emit(null)
                        sendEvent(PartyAction.EffectShown(null, null))
                    } else if (!it.containsAllIds(uids)) {
                        if (!useLocal) {
                            showAppToast(getStringRes(R.string.mic_seat_changed_please_try_again))
                        }
                        roomData.seatsState.emit(null)
                        sendEvent(PartyAction.EffectShown(null, null))
                    }
                }
            }
        }
    }

    /**
     * The status is reset to 0 only when it is currently 1. Any other value is left unchanged
     * after the native cancel.
     */
    fun resetApplySeatStatus() {
        ObleRexJni.cancelApplySeat()
        if (roomData.maxSeats.value == 1) {
            setApplySeatStatus(0)
        }
    }

    fun changeSeatMode(mode: Int) {
        val logInfo = "changeSeatMode=$mode"
        if (logInfo.isNotEmpty()) LogUtil.debug("partyApiLog", logInfo)
        ObleRexJni.changeSeatMode(mode)
    }

    /**
     * The host comes first, followed by seated users in giftList order. Seats with no userInfo are
     * skipped. Entries are not de-duplicated, so a uid that is both host and in giftList is added
     * twice. With appendSelf false, every entry for selfId is dropped.
     */
    fun collectSeatUsers(appendSelf: Boolean = true): MutableList<UserModel> {
        val seatUsers = mutableListOf<UserModel>()
        roomData.hostUiState.let {
            it.value.host?.let { u->
                if (u.uid != selfId || appendSelf) {
                    seatUsers.add(u)
                }
            }
        }
        roomData.giftList.value
            .forEach {
                val user = it.userInfo
                if (user != null && (it.uid != selfId || appendSelf)) {
                    seatUsers.add(user)
                }
            }
        return seatUsers
    }

    fun showCancelAllSeatsDialog() {
        // SeatConfirmCallback calls operateSeatLock(0, 0, 0) only when the dialog is confirmed.
        dialogHolder.showDialog(
            getStringRes(R.string.cancel_all_seat_apply_tip), showCancel = true, callback = SeatConfirmCallback
        )
    }

    fun setSeatLock(state: Int) {
        ObleRexJni.operateSeatLock(0, 0, state)
    }

    fun dropHost() {
        val logInfo = "dropHost"
        if (logInfo.isNotEmpty()) LogUtil.debug("partyApiLog", logInfo)
        ObleRexJni.dropHost(roomData.hostUiState.value.micId)
    }

    fun inviteHost(uid: Int) {
        val logInfo = "invitePersonHost uid=$uid"
        if (logInfo.isNotEmpty()) LogUtil.debug("partyApiLog", logInfo)
        ObleRexJni.invitePersonHost(uid, 0)
    }

    fun setSeatMuted(seatIndex: Int, mute: Boolean) {
        // Passes 1 as the first argument where setMicOpen passes 0. The last argument is 1 to mute
        // and 0 to unmute.
        if (mute) ObleRexJni.operateSeatMic(1, seatIndex, 0, 1)
        else ObleRexJni.operateSeatMic(1, seatIndex, 0, 0)
    }

    fun resetAllSeats() {
        ObleRexJni.resetAllSeats()
    }

    fun getMicVolume(uid: Int): Float {
        // Only setMicVolume writes volumes, so a uid that was never adjusted reads as 1f, which is
        // full volume.
        return roomData.volumes[uid] ?: 1f
    }


    /**
     * @return -1:未在麦位; index : 麦位id
     */
    fun getMySeatIndex(): Int {
        // Matches on the enable flag rather than on selfId, so the result is the position of the
        // first enabled seat. It returns -1 when the list is empty or no seat is enabled.
        return roomData.giftList.value.firstOrNull {
            it.enable
        }?.position ?: -1
    }

    fun inviteGuest(uid: Int) {
        val logInfo = "invitePersonHost uid=$uid"
        if (logInfo.isNotEmpty()) LogUtil.debug("partyApiLog", logInfo)
        // Shares its log text with inviteHost and differs only in passing 1 instead of 0 as the
        // second argument.
        ObleRexJni.invitePersonHost(uid, 1)
    }

    fun addSeatApplicant(seatIndex: Int, uid: Int) {
        // Throws if liveSeatIds holds null. A uid is added at most once. The list is changed in
        // place, and onInviteRsp or onSeatInfo later removes the uid.
        val ids = roomData.liveSeatIds.value!!
        if (!ids.contains(uid)) {
            ids.add(uid)
        }
        roomData.liveSeatIds.refresh()
        ObleRexJni.inviteToSeat(seatIndex, 0, uid)
    }

    fun isMySeatReserved(): Boolean {
        // True only when the seat holding selfId has its mute flag set.
        return roomData.giftList.value.firstOrNull {
            it.uid == selfId && it.mute
        } != null
    }


    fun isSelfOnSeat(): Boolean {
        return isUserOnSeat(selfId)
    }

    fun isUserOnSeat(userId: Int): Boolean {
        return roomData.giftList.value.firstOrNull { it.uid == userId } != null
    }

    fun isAllSeatsEmpty(): Boolean {
        // Also true when giftList is empty.
        return roomData.giftList.value.firstOrNull {
            it.uid > 0
        } == null
    }

    fun isCurrentSeat(uid: Int): Boolean {
        return hostId == uid
    }

    fun isSeatedOrCurrent(uid: Int): Boolean {
        return hostId == uid || isUserOnSeat(uid)
    }

    fun applyHost() {
        val logInfo = "applyHost"
        if (logInfo.isNotEmpty()) LogUtil.debug("partyApiLog", logInfo)
        // Inside runWhenLoggedIn the steps run in this order: clear an apply status of 1, leave
        // any current seat, then apply for host.
        runWhenLoggedIn {
            if (roomData.maxSeats.value == 1) {
                resetApplySeatStatus()
            }
            if (isSelfOnSeat()) {
                leaveSeat(selfId)
            }
            ObleRexJni.applyHost("", "", 1)
        }
    }

    fun leaveSeat(uid: Int) {
        val logInfo = "leaveSeat,uid=$uid"
        if (logInfo.isNotEmpty()) LogUtil.debug("partyApiLog", logInfo)
        // A uid matching micStatus.currentMic is refused with a toast, and the method returns
        // before any leave or kick call.
        when (val m = roomData.micStatus.value.currentMic) {
            (null) -> {
            }

            else -> {
                if (uid == m.uid) {
                    TipToast.showMessage(
                        App.getInstance(),
                        getStringRes(R.string.oblerex_multi_ktv_cannot_drop_multi_seat),
                    )
                    return
                }
            }
        }
        // selfId leaves through ObleRexJni or userCache. Other uids are kicked only when useLocal
        // is true; otherwise nothing happens.
        if (uid == selfId) {
            if (useLocal) ObleRexJni.leaveSeat()
            else {
                userCache?.leaveSeat()
            }
        } else {
            if (useLocal) ObleRexJni.kickFromSeat(uid)
        }
    }

    fun setMicOpen(enable: Boolean, micIndex: Int) {
        ObleRexJni.operateSeatMic(0, micIndex, 0, if (enable) 1 else 0)
    }

    fun addApplicant(user: UserModel) {
        // The list is copied, extended if the user is absent, and reassigned. SelectUser is sent
        // even when the user was already present.
        val list = roomData.admins.value
        val mutable = list.toMutableList()
        if (!mutable.contains(user)) {
            mutable.add(user)
        }
        roomData.admins.value = mutable
        sendEvent(PartyAction.SelectUser(user))
    }

    fun removeApplicant(uid: Int) {
        // Drops every entry with that uid. Move is sent even if none matched.
        roomData.admins.value = roomData.admins.value.filter { it.uid != uid }
        sendEvent(PartyAction.Move(uid))
    }

    fun onMyCurrentSeatChanged(seatIndex: Int) {
        val logInfo = "onChangeMyCurrentSeatState"
        if (logInfo.isNotEmpty()) LogUtil.debug("partyApiLog", logInfo)
        roomData.voiceLevel.value = seatIndex
    }

    fun onHostMicDrop() {
        val logInfo = "onHostMicDrop"
        if (logInfo.isNotEmpty()) LogUtil.debug("partyApiLog", logInfo)
        roomData.hostUiState.value = HostUiState()
    }

    fun onHostMicNew(mic: Int, uid: Int) {
        val logInfo = "onHostMicNew,mic=$mic uid=$uid"
        if (logInfo.isNotEmpty()) LogUtil.debug("partyApiLog", logInfo)
        // When selfId becomes host, seats are reset and voiceLevel is set to 1 before hostUiState
        // changes. The new host state then wakes the collector in init.
        if (uid == selfId) {
            resetAllSeats()
            roomData.voiceLevel.value = 1
        }
        roomData.hostUiState.value = HostUiState(
            host = ObleRexJni.getUserInfo(uid),
            micId = mic
        )
    }

    fun onInviteRsp(uid: Int, ret: Int) {
        val logInfo = "onInviteRsp,uid=$uid,ret=$ret"
        if (logInfo.isNotEmpty()) LogUtil.debug("partyApiLog", logInfo)
        // The uid is removed whatever ret is, so both accepted and refused invites leave the
        // pending list.
        roomData.liveSeatIds.value!!.remove(uid)
        roomData.liveSeatIds.refresh()
    }


    fun onSeatInfo(info: List<SeatUser>) {
        val logInfo = "onSeatInfo,size=${info.size}"
        if (logInfo.isNotEmpty()) LogUtil.debug("partyApiLog", logInfo)
        // giftList is assigned first, so muteSelfIfOnStage and the init collector see the new
        // seats. Seated uids are then dropped from liveSeatIds; with pending [4, 9] and seats
        // holding 9, it becomes [4].
        roomData.giftList.value = info
        mode.serviceRepo?.muteSelfIfOnStage()
        roomData.liveSeatIds.value!!.removeAll(info.map { it.uid })
        roomData.liveSeatIds.refresh()
        sendEvent(PartyAction.Done.INSTANCE)
    }

    fun onSeatModeChange(mode: Int) {
        val logInfo = "onSeatModeChange=$mode"
        if (logInfo.isNotEmpty()) LogUtil.debug("partyApiLog", logInfo)
        // The mode value is stored in roomData.roomId.
        roomData.roomId.value = mode
    }

    fun setApplySeatNum(num: Int) {
        val logInfo = "setApplySeatNum=$num"
        if (logInfo.isNotEmpty()) LogUtil.debug("partyApiLog", logInfo)
        roomData.rank.value = num
    }

    fun setApplySeatStatus(status: Int) {
        val logInfo = "setApplySeatStatus=$status"
        if (logInfo.isNotEmpty()) LogUtil.debug("partyApiLog", logInfo)
        // The status lives in maxSeats, which resetApplySeatStatus and clickSeat test against 1
        // and 0.
        roomData.maxSeats.value = status
    }

    fun setSeatApplicants(users: List<UserModel>) {
        val logInfo = "setSeatApplicants,size=${users.size}"
        if (logInfo.isNotEmpty()) LogUtil.debug("partyApiLog", logInfo)
        roomData.admins.value = users
    }

    /**
     * A single stateless instance is shared by every dialog that uses it, and a cancelled dialog
     * does nothing.
     */
    private object SeatConfirmCallback : (Boolean) -> Unit {
        override fun invoke(confirmed: Boolean) {
            if (!confirmed) {
                return
            }
            ObleRexJni.operateSeatLock(0, 0, 0)
        }
    }

    fun resetSeatsLocal() {
        // Closes the dialog only when runWhenLoggedIn runs the block.
        runWhenLoggedIn {
            dialogHolder.close()
        }
    }

    override fun cancelScope() {

    }

    /**
     * 设置麦位音量，percent传值为0-1f
     */
    /**
     * Keeps the speaking uids in liveSeatIds: the speaking uid is added once, the silent uid
     * removed; 0 stands for none.
     */
    fun updateSpeaking(speakingUid: Int, silentUid: Int) {
        // A copy is edited and posted, so the held list is never mutated here. With [5, 7],
        // speaking 9 and silent 5, the posted list is [7, 9].
        val ids = roomData.liveSeatIds.value?.toMutableList() ?: mutableListOf()
        if (silentUid != 0) ids.remove(silentUid)
        if (speakingUid != 0 && !ids.contains(speakingUid)) ids.add(speakingUid)
        roomData.liveSeatIds.postValue(ids)
    }

    fun setMicVolume(uid: Int, percent: Float) {
        // selfId is skipped entirely. percent is scaled to a whole number capped at 100: 0.456
        // gives 46, and 1.3 gives 130, which is cut to 100. The stored value keeps the raw
        // percent.
        if (uid != selfId) {
            val logInfo = "adjustMicVolume,uid=$uid percent=$percent"
            if (logInfo.isNotEmpty()) LogUtil.debug("partyApiLog", logInfo)
            roomData.volumes[uid] = percent
            RadioManager.getInstance().setAudioMix(
                uid, (percent * 100).roundToInt().coerceAtMost(100)
            )
        }
    }

    fun setSeatLockState(position: Int, state: Int) {
        // Passes the seat position and 1, where setSeatLock passes 0, 0.
        ObleRexJni.operateSeatLock(position, 1, state)
    }

    fun clickSeat(cate: Int = -1) {
        // Applies through ObleRexJni or userCache depending on useLocal. Afterwards an apply
        // status of 0 becomes 1, and other values are kept.
        runWhenLoggedIn {
            if (useLocal) {
                ObleRexJni.applySeat(cate)
            } else {
                userCache?.applySeat(cate)
            }
            if (roomData.maxSeats.value == 0) {
                setApplySeatStatus(1)
            }
        }
    }
}
