/*
 * Bridges room events from the RoomEventDispatcher singleton to the party UI. As a
 * RoomEventListener, each callback turns native room data into calls on PartyRoomManager's
 * nullable components (roomCall, roomService, roomPlayer, movieFeature, hostSession, roomAudio),
 * plus toasts and dialogs from PartyDialogHolder. State is read from the `value` of holders on
 * PartyViewModel and PartyStateHolder, and from ObleRexJni lookups by uid. A successful join is
 * finished in onUserStatusChanged, a failed one in onRoomEntered, and onConnected offers a
 * reconnect dialog. The constructor registers the listener, and release() must be called to cancel
 * the coroutine scope and unregister.
 */
package room.api

import android.text.TextUtils
import app.analytics.PartyRoomManager
import app.bean.item.GiftInfo
import app.billing.PartyRoomManager as SessionStateManager
import app.billing.UserInfoManager
import app.common.parseIdList
import app.effect.EnterEffectManager
import app.eventbus.RoomEventDispatcher
import app.eventbus.RoomEventListener
import app.ext.buildGson
import app.ext.getString
import app.ext.requestFragmentPermissions
import app.gift4.GiftManager
import app.language.LanguageManager
import app.model.MsgItem
import app.navigation.AppUriHelper
import app.navigation.MusicSourceType
import app.party.mic.FetchMicLimitConfigUseCase
import app.party.mic.GiftSender
import app.party.mic.PartyItemClickHandler
import app.party.mic.RoomAdminNotifier
import app.party.mic.SeatNoticeHelper
import app.party.state2.PartyStateHolder
import app.party.state2.PartyViewModel
import app.party.tracking.PartyReporter
import app.party.tracking.RoomEventTracker
import app.ranking.RankItem
import app.util.LogUtil
import app.util.LoginPrefs
import app.util.PreferenceStore
import app.util.StringHelper
import com.fensalin.joyparty.R
import com.fensalin.singlite.App
import com.fensalin.singlite.deprecate.bean.goodvoice.GoodVoiceSetting
import com.fensalin.singlite.deprecate.bean.party.ChorusEntry
import com.fensalin.singlite.deprecate.bean.party.MeleeInfo
import com.fensalin.singlite.deprecate.bean.party.PartyRoom
import com.fensalin.singlite.deprecate.bean.party.RoomInfo
import com.fensalin.singlite.deprecate.bean.party.RoomNoticeConfig
import com.fensalin.singlite.deprecate.bean.party.RoomRedEnvelope
import com.fensalin.singlite.deprecate.bean.party.SeatInfo
import com.fensalin.singlite.deprecate.bean.party.SeatUser
import com.fensalin.singlite.deprecate.bean.user.UserModel
import com.fensalin.singlite.deprecate.bean.user.UserRecord
import com.fensalin.singlite.deprecate.mvvm.net.ApiResponse
import com.fensalin.singlite.deprecate.views.TipToast
import com.fensalin.singlite.function.party.models.FlowWindowEffect
import com.fensalin.singlite.function.party.models.JoinStatus
import com.fensalin.singlite.function.party.models.LuckyGiftNoticeBean
import com.fensalin.singlite.function.party.models.MicStatus
import com.fensalin.singlite.function.party.room.PartyDialogHolder
import com.fensalin.singlite.jniuse.ObleRexJni
import com.fensalin.singlite.jniuse.MicListHelper
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.json.JSONException
import org.json.JSONObject
import party.api.PartyService
import java.util.Locale
import com.fensalin.singlite.function.party.room.showDialog

/**
 * PartyJniProcessor：对接kroom
 */
class PartyJniProcessor
    (
    private val roomDataCenter: PartyViewModel,
    private val globalDataCenter: PartyStateHolder,
    private val dialogHolder: PartyDialogHolder
) :
    RoomEventListener {

    // 协程作用域
    private val scope = MainScope()

    // Alias of the PartyRoomManager object. Every handler reaches the room components through its
    // nullable properties, so a call is silently skipped whenever that component is null at the
    // time the event arrives.
    private val partyManager = PartyRoomManager

    // Records enter-room results. onUserStatusChanged reports success and onRoomEntered reports
    // failure with the error code, both with elapsed milliseconds since joinTime.
    private val statistics = RoomEventTracker()

    // PartyReporter is built with this class's scope, so release() cancels that scope as well. It
    // is told when the current user takes a seat (onSeated), leaves one (cancelReportOnUnseated),
    // enters the room and changes room type.
    private val micSeatManager = PartyReporter(scope)


    init {
        // Listening starts as soon as the processor is constructed. release() is the only place
        // here that removes the listener, so every instance must be released when the room screen
        // goes away.
        RoomEventDispatcher.getInstance().addListener(this)
    }

    // Channel info is applied only for code 0 with both token and channelId non-empty. The media
    // SDK name falls back to an empty string when roomSettings, its properties or mediaSdk are
    // null.
    override fun onMediaConfig(code: Int, token: String?, channelId: String?) {
        if (code == 0 && !channelId.isNullOrEmpty() && !token.isNullOrEmpty()) {
            partyManager.roomService?.setChannelInfo(roomDataCenter.roomSettings.value?.properties?.mediaSdk ?: "", token, channelId)
        }
    }

    // Forwards unchanged to RoomEventListener's default implementation. The other overrides below
    // whose body is only a super call behave the same way.
    override fun onPartyMembersUpdated(
        memberUpdateData: MeleeInfo,
        memberList: ArrayList<SeatInfo>?,
        snapshot: JSONObject?
    ) {
        super.onPartyMembersUpdated(memberUpdateData, memberList, snapshot)
    }

    override fun onDisconnected() {
        super.onDisconnected()
    }

    // Overridden with an empty body, so neither this class nor the listener's default does
    // anything for a seat assignment.
    override fun onSeatAssigned(result: Int, from: UserModel?, to: UserModel?) {
    }

    // Compares the stored seat list with the new members list to find how the current user's seat
    // changed. Example: the user was unmuted in the stored list and appears muted in the new one,
    // so a "closed" toast is shown and auto-mute is turned on. Another example: the user was
    // absent and is now at index 2, so onMyCurrentSeatChanged(1) is called, a toast names seat 3,
    // and RECORD_AUDIO is requested.
    override fun onPartyListLoaded(members: List<SeatInfo>?, seatMode: Int, ids: JSONObject?) {
        // The first pass reads the old state: whether the user had a seat and whether its mic was
        // open (not muted). The loop stops at the first match.
        var existsInSeats = false
        var wasMicOpen = false
        for (seat in roomDataCenter.info.value!!) {
            if (seat.uid == (partyManager.roomCall?.selfId ?: 0)) {
                wasMicOpen = !seat.mute
                existsInSeats = true
                break
            }
        }

        // micSeatIndex stays -1 when the user is missing from the new list or the list is null,
        // and that value is treated as unseated below.
        var isMicOpen = false
        var micSeatIndex = -1
        if (members != null) {
            for ((index, member) in members.withIndex()) {
                if (member.uid == (partyManager.roomCall?.selfId ?: 0)) {
                    isMicOpen = !member.isMute()
                    micSeatIndex = index
                    break
                }
            }
        }
        // Only transitions act. A user who was seated and stays seated with the same mute state
        // gets no toast and no auto-mute change.
        if (existsInSeats) {
            if (micSeatIndex == -1) {
                // The user had a seat but is gone from the new list, so the seat state is cleared
                // and PartyReporter stops its seated reporting.
                partyManager.movieFeature?.onMyCurrentSeatChanged(0)
                micSeatManager.cancelReportOnUnseated()
            } else if (wasMicOpen && !isMicOpen) {
                TipToast.showText(App.getInstance(), R.string.mic_voice_be_closed)
                partyManager.roomService?.setAutoMute(true)
            } else if (!wasMicOpen && isMicOpen) {
                TipToast.showText(App.getInstance(), R.string.mic_voice_be_open)
                partyManager.roomService?.setAutoMute(false)
            }
        } else {
            // Newly seated: the seat feature and PartyReporter are updated before the toast and
            // the microphone permission request.
            if (micSeatIndex != -1) {
                partyManager.movieFeature?.onMyCurrentSeatChanged(1)
                micSeatManager.onSeated(roomDataCenter.userId.value as Int)
                // The toast shows a 1-based seat number, for example index 0 is shown as "1".
                TipToast.showMessage(
                    App.getInstance(),
                    StringHelper.formatLocale(
                        App.getLocalizedString(R.string.seat_no_toast),
                        micSeatIndex + 1
                    )
                )
                // The RECORD_AUDIO request is made only when the dialog holder currently has a
                // fragment; otherwise no permission prompt appears.
                val fragment = dialogHolder.getFragment()
                if (fragment != null) {
                    fragment.requestFragmentPermissions("android.permission.RECORD_AUDIO").request(null)
                }
            }
        }

        // When the user holds a seat and maxSeats is not 0, the seat mode is first reset to 0 and
        // then set to the reported seatMode on the next call, so listeners always see the final
        // value last.
        if (micSeatIndex != -1 && roomDataCenter.maxSeats.value != 0) {
            partyManager.movieFeature?.onSeatModeChange(0)
        }
        partyManager.movieFeature?.onSeatModeChange(seatMode)
        // SeatUser entries are created by list position, so each entry's index matches its seat. A
        // null members list still pushes an empty list to onSeatInfo.
        val applicants = ArrayList<SeatUser>()
        if (members != null) {
            for (i in 0 until members.size) {
                applicants.add(SeatUser.create(i, members[i]))
            }
        }
        partyManager.movieFeature?.onSeatInfo(applicants)
    }

    override fun onPartyJoined(code: Int, detailData: MeleeInfo, insight: JSONObject?) {
        super.onPartyJoined(code, detailData, insight)
    }

    override fun onMessageReceived(messageType: Int, messageId: Int, rawMessage: String?) {
        super.onMessageReceived(messageType, messageId, rawMessage)
    }

    override fun onConfigLoaded(config: JSONObject?) {
        super.onConfigLoaded(config)
    }

    // Only code 1 is handled: a non-empty message is passed on as the renewed token. Any other
    // code, and an empty message, does nothing.
    override fun onNoticeReceived(code: Int, message: String?) {
        when (code) {
            1 -> {
                if (!message.isNullOrEmpty()) {
                    partyManager.roomService?.renewToken(message)
                }
            }

            else -> {}
        }
    }

    override fun onGameStarted(
        roomId: Int,
        gameId: Int,
        mode: Int,
        rawGameData: String?
    ) {
        super.onGameStarted(roomId, gameId, mode, rawGameData)
    }

    override fun onPlayerSwapped(
        roomId: Int,
        gameId: Int,
        player1: UserModel?,
        player2: UserModel?,
        rawData: JSONObject?
    ) {
        super.onPlayerSwapped(roomId, gameId, player1, player2, rawData)
    }

    // stateData must hold "type" and "creator". A null stateData or a missing key throws, and the
    // catch below swallows it, so the event is dropped without logging.
    override fun onRoomStateUpdated(code: Int, stateData: JSONObject?) {
        try {
            var type = stateData!!.getInt("type")
            var creator = stateData.getInt("creator")
            when (type) {
                1 ->{
                    // Type 1 announces the creator as the new host mic owner and reports the
                    // current user (not the creator) as seated to PartyReporter.
                    partyManager.movieFeature?.onHostMicNew(code, creator)
                    micSeatManager.onSeated(roomDataCenter.userId.value as Int)
                }
                else -> {}
            }
        } catch (e: Exception) {
        }
    }


    override fun onGameEnded(roomId: Int, gameId: Int, resultCode: Int, gameData: String?) {
        super.onGameEnded(roomId, gameId, resultCode, gameData)
    }

    override fun onUserListLoaded(userModel: List<UserModel?>?) {
        super.onUserListLoaded(userModel)
    }

    // Completes a successful room entry. It applies room status values and gift box config,
    // records join timing, finds the host mic, refreshes the user's own info and room info, marks
    // the room as joined, and then runs the delayed notice, config and state-reset coroutines.
    override fun onUserStatusChanged(code: Int, statusData: JSONObject?) {

        // mode stays 1 only when statusData is null. If statusData exists but lacks "mode", optInt
        // returns 0 and overwrites the default.
        var mode = 1

        // Each value falls back to 0 both when statusData is null and when its key is missing,
        // because optInt and optLong default to 0.
        val talriLix = statusData?.optInt("room_rank") ?: 0
        val roomScore = statusData?.optLong("room_score") ?: 0L
        val rpGid = statusData?.optInt("rp_gid") ?: 0
        val rpMinCoin = statusData?.optInt("rp_mincoin") ?: 0
        val rpMaxNum = statusData?.optInt("rp_maxnum") ?: 0
        val rpOpenCost = statusData?.optInt("rp_opencost") ?: 0
        val rpRaiseCond = statusData?.optInt("rp_raise_cond") ?: 0
        val rpPushCond = statusData?.optInt("rp_push_cond") ?: 0

        if (statusData != null) {
            mode = statusData.optInt("mode")
        }

        // Red packet gift id and box limits go to GiftManager before any room UI is updated, using
        // the rp_* values read above.
        GiftManager.getInstance().setRedPacketGiftId(rpGid)
        GiftManager.getInstance().setBoxConfig(rpMinCoin, rpMaxNum, rpOpenCost, rpRaiseCond, rpPushCond)

        partyManager.roomCall?.getAdBanner()
        partyManager.roomCall?.onModeChanged(mode)
        partyManager.roomCall?.setRoomStatus(talriLix)
        partyManager.roomCall?.setRoomTime(roomScore)
        // joinStatus.value is cast to JoinStatus. Timing is recorded only when joinTime is
        // positive. Example: joinTime 1 500 ms before now is reported as success with 1500 and
        // error 0.
        val js = roomDataCenter.joinStatus.value as JoinStatus
        if (js.joinTime > 0L) {
            statistics.trackLuckyGiftFloatEnterRoom()
            statistics.trackEnterPartyRoomResult(
                true,
                (System.currentTimeMillis() - js.joinTime).toInt(),
                0
            )
        }
        // PartyReporter gets the resolved mode, which is 0 when statusData has no "mode" key.
        micSeatManager.onRoomEntered(mode)
        // 只处理第一个符合条件的麦位
        val micList = ObleRexJni.getMicList()
        // Mic ids are scanned in native list order. Only the first with mic type 1 is announced as
        // host mic with its owner. With no such id, or a null list, no host update is made.
        if (micList != null) {
            for (micId in micList) {
                if (MicListHelper.INSTANCE.getMicType(micId) == 1) {
                    val micUid = MicListHelper.INSTANCE.getOwner(micId)
                    partyManager.movieFeature?.onHostMicNew(micId, micUid)
                    break
                }
            }
        }

        // The user's own native info is merged with UserInfoManager's selfUser before updating the
        // room call. Only on the first join (joinRoomCount == 1) is onUserFollowed replayed for
        // the user after 500 ms, which shows their own entry effect and message.
        ObleRexJni.getUserInfo(App.getInstance().userId)?.let { model ->
            partyManager.roomCall?.updateUserInfo(
                UserModel.fillFromUserInfo(
                    model,
                    UserInfoManager.getInstance().selfUser
                )
            )
            if (js.joinRoomCount == 1) {
                scope.launch {
                    delay(500)
                    onUserFollowed(model)
                }
            }
        }

        // Passes partySeq (0 when roomCall is null) and roomDataCenter.roomId2 to LoginPrefs.
        // onRoomEntered and onConnected later read the password back by room id.
        LoginPrefs.getInstance()
            .setOblerexPassword(partyManager.roomCall?.partySeq ?: 0, roomDataCenter.roomId2)


        // roomInfo is built from the global PartyRoom. It is also captured by the bulletin
        // coroutine below, so a null result means no room info update and no bulletin.
        val roomInfo = ObleRexJni.fillRoomInfo(globalDataCenter.info.value as PartyRoom?)
        if (roomInfo != null) {
            partyManager.roomCall?.updateRoomInfo(roomInfo) // 更新房间信息
        }

        // Joined is set to true here. onRoomEntered sets it back to false on a failed entry.
        partyManager.roomService?.setHadJoinedRoom(true)

        partyManager.roomPlayer?.onRoomJoined(true)
        partyManager.roomCall?.checkCollectRoom()

        // All four children belong to the class scope and run concurrently on the main dispatcher,
        // and release() cancels them. The bulletin is posted only on the first join, 100 ms later,
        // as message type 2. The session state reset waits 5000 ms.
        scope.launch {
            if (js.joinRoomCount == 1) {
                launch {
                    delay(100)
                    if (roomInfo != null && !roomInfo.getBulletin().isNullOrEmpty()) {
                        val noticeItem = MsgItem(null, null, roomInfo.getBulletin(), 2)
                        partyManager.roomCall?.addMessage(noticeItem)
                    }
                }
            }
            launch {
                FetchMicLimitConfigUseCase().invoke()
            }
            launch {
                // The service result is cast to ApiResponse, and its response_data to
                // RoomNoticeConfig. A null response_data leaves the notice config unchanged.
                val response = PartyService.getRoomNotice() as ApiResponse<*>
                if (response.response_data != null) {
                    partyManager.roomCall?.setNoticeConfig(
                        response.response_data as RoomNoticeConfig
                    )
                }
            }
            launch {
                delay(5000)
                SessionStateManager.getInstance().resetState(false)
            }
        }
        // Runs right after the coroutines are launched, without waiting for any of them.
        partyManager.roomAudio?.fetchAnonymousTopics()
    }

    override fun onPartyUpdated(info: MeleeInfo, list: ArrayList<SeatInfo>?, extra: JSONObject?) {
        super.onPartyUpdated(info, list, extra)
    }

    override fun onSeatCountChanged(count: Int) {
        super.onSeatCountChanged(count)
    }

    override fun onUserKicked(user: UserModel?) {
        super.onUserKicked(user)
    }

    override fun onTextReceived(text: String?) {
        super.onTextReceived(text)
    }

    override fun onDataReceived(data: JSONObject?) {
        super.onDataReceived(data)
    }

    override fun onUserShared(
        first: String?,
        second: String?,
        third: String?,
        fourth: String?,
        user: UserModel?,
        users: List<UserModel>?,
        data: JSONObject?
    ) {
        super.onUserShared(first, second, third, fourth, user, users, data)
    }

    override fun onGiftReceived(code: Int, gift: JSONObject?) {
        super.onGiftReceived(code, gift)
    }

    // Handles a failed entry. The joined flags are cleared first, then the failure is recorded,
    // then a dialog is shown that depends on the error code.
    override fun onRoomEntered(
        roomId: Int,
        error: Int,
        rawError: String?
    ) {

        partyManager.roomService?.setHadJoinedRoom(false)
        partyManager.roomPlayer?.onRoomJoined(false)


        // Failure timing uses the same joinTime rule as onUserStatusChanged, but reports false and
        // the error code.
        val js = roomDataCenter.joinStatus.value as JoinStatus
        if (js.joinTime > 0L) {
            statistics.trackEnterPartyRoomResult(false, (System.currentTimeMillis() - js.joinTime).toInt(), error)
        }

        // Except for branch 4, every branch shows a dialog whose callback calls leaveRoom. Branch
        // 408 uses the join_room_time_out text, 788 uses oblerex_is_full, and any other code shows
        // rawError (an empty string when null).
        when (error) {
            408 -> {
                val content = getString(R.string.join_room_time_out)
                dialogHolder.showDialog(content) {
                    partyManager.leaveRoom()
                }
            }

            4 -> {
                // Without a current PartyRoom the handler returns and shows no password dialog.
                val room: PartyRoom = globalDataCenter.info.value ?: return
                // 密码错误，需要重新输入
                if ((roomDataCenter.joinStatus.value as JoinStatus).joinRoomCount > 1) {
                    // Only on repeat attempts (joinRoomCount above 1) is a toast shown first. A
                    // stored password for this room id gives the "password has changed" text; an
                    // empty one gives the "enter again" text.
                    val psw = LoginPrefs.getInstance().getOblerexPassword(room.roomId)
                    if (psw.isNotEmpty()) {
                        TipToast.showMessage(
                            App.getInstance(),
                            getString(R.string.password_has_change)
                        )
                    } else {
                        TipToast.showMessage(
                            App.getInstance(), getString(R.string.oblerex_pwd_err_input_again)
                        )
                    }
                }
                // A non-empty entry retries joinRoom for the same room with that password and
                // false. A null or empty entry leaves the room.
                dialogHolder.showEditPsw { password ->
                    if (!password.isNullOrEmpty()) {
                        partyManager.roomService?.joinRoom(room, password, false)
                    } else {
                        partyManager.leaveRoom()
                    }
                }
            }
            788 -> {
                val content = getString(R.string.oblerex_is_full)
                dialogHolder.showDialog(content) {
                    partyManager.leaveRoom()
                }
            }
            else -> {
                dialogHolder.showDialog(rawError ?: "") {
                    partyManager.leaveRoom()
                }
            }
        }
    }

    override fun onResultReceived(code: Int, result: Int, message: String?) {
        super.onResultReceived(code, result, message)
    }


    override fun onRankingUpdated(
        totalRank: Int,
        totalScore: Int,
        weeklyRank: Int,
        weeklyScore: Int,
        talriLix: Int,
        rankingList: ArrayList<Any>
    ) {
        super.onRankingUpdated(
            totalRank,
            totalScore,
            weeklyRank,
            weeklyScore,
            talriLix,
            rankingList
        )
    }

    // A null list becomes empty and null entries are dropped before the orders are set. The play
    // mode is applied after the orders.
    override fun onPartyRankLoaded(
        users: List<ChorusEntry?>?,
        mode: Int,
        response: JSONObject?
    ) {
        partyManager.hostSession?.setMicOrders((users ?: ArrayList<ChorusEntry>()).filterNotNull())
        partyManager.hostSession?.setMicPlayMode(mode)
    }

    // Shows a user's arrival. The entry effect and the flow window are added only when
    // isHostMuted's value is true, and the chat message is added every time.
    override fun onUserFollowed(user: UserModel?) {
        if (user == null) return
        val isVipOrRich = user.isVip
        // isCarQ becomes 1 only when EnterEffectManager returns an effect for the user's car id
        // and level with a non-empty path.
        var isCarQ = 0
        val enterEffect = EnterEffectManager.getInstance().getEffect(user.properties.carId, user.properties.carLevel)
        if (enterEffect != null) {
            val path = enterEffect.path
            if (!path.isNullOrEmpty()) {
                isCarQ = 1
            }
        }
        // The entry effect also needs a VIP user. Car level 0 keeps the effect's own priority, 1
        // sets priority 2, and 2 sets priority 3. Any other level adds no effect.
        if (roomDataCenter.isHostMuted.value as Boolean && isCarQ != 0 && isVipOrRich) {
            when (user.properties.carLevel) {
                0 -> {
                    partyManager.roomCall?.addEnterEffects(enterEffect!!)
                }
                1 -> {
                    enterEffect!!.priority = 2
                    partyManager.roomCall?.addEnterEffects(enterEffect)
                }
                2 -> {
                    enterEffect!!.priority = 3
                    partyManager.roomCall?.addEnterEffects(enterEffect)
                }

                else -> {}
            }
        }

        // The flow window style follows car level: 0→1, 1→2, 2→3. Other levels add no window.
        if (roomDataCenter.isHostMuted.value as Boolean) {
            when (user.properties.carLevel) {
                0 -> {
                    partyManager.roomCall?.addFlowWindowEffects(FlowWindowEffect(user, 1))
                }
                1 -> {
                    partyManager.roomCall?.addFlowWindowEffects(FlowWindowEffect(user, 2))
                }
                2 -> {
                    partyManager.roomCall?.addFlowWindowEffects(FlowWindowEffect(user, 3))
                }
            }
        }

        // The arrival text is added as message type 9, whatever the effect checks decided.
        val msgItemE = MsgItem(user, null, getString(R.string.who_enter_room), 9)
        partyManager.roomCall?.addMessage(msgItemE)


    }

    override fun onUserProfileUpdated(
        player1: UserModel,
        player2: String?,
        player3: String?,
        player4: String?,
        player5: String?,
        data: JSONObject?
    ) {
        super.onUserProfileUpdated(player1, player2, player3, player4, player5, data)
    }

    override fun onUserMicChanged(
        pUserModel: UserModel,
        pSeatPosition: Int,
        pStatusData: JSONObject?
    ) {
        super.onUserMicChanged(pUserModel, pSeatPosition, pStatusData)
    }

    override fun onMicStateChanged(
        micState: Int,
        isMuted: Boolean,
        stateDetails: JSONObject?
    ) {
        super.onMicStateChanged(micState, isMuted, stateDetails)
    }

    // The scope is cancelled before unregistering. After this, handlers that call scope.launch
    // would not run their coroutine bodies, so the instance is not meant to be reused.
    fun release() {
        scope.cancel()  // 取消
        RoomEventDispatcher.getInstance().removeListener(this)  // 移除监听
    }

    override fun onEmojiReceived(code: Int, message: String?) {
        // Any open dialog is closed first, for every code. Code 3277503 also resets the seat mode
        // to 0. A non-empty message is then shown in a dialog with an empty callback.
        dialogHolder.close()  // 关闭弹窗
        if (code == 3277503) {
            partyManager.movieFeature?.onSeatModeChange(0)
        }
        if (!message.isNullOrEmpty()) {
            dialogHolder.showDialog(message) {}
        }
    }

    override fun onVolumeChanged(userId: Int, micIndex: Int, nickname: JSONObject?) {
        super.onVolumeChanged(userId, micIndex, nickname)
    }

    override fun onHeartbeat(roomId: Int) {
        super.onHeartbeat(roomId)
    }

    override fun onRawDataReceived(pQueueEntry: Any?, pStateDelta: JSONObject?) {
        super.onRawDataReceived(pQueueEntry, pStateDelta)
    }

    override fun onPing(value: Int) {
        super.onPing(value)
    }

    override fun onCommandReceived(commandId: Int, commandName: String?, commandParams: JSONObject?) {
        super.onCommandReceived(commandId, commandName, commandParams)
    }

    override fun onMuteChanged(userId: Int, isMuted: Boolean, muteInfo: JSONObject?) {
        super.onMuteChanged(userId, isMuted, muteInfo)
    }

    override fun onVoiceServerInfo(
        code: Int,
        info: String?,
        pRadioResponse: GiftInfo?,
        employedEntry: JSONObject?
    ) {
        super.onVoiceServerInfo(code, info, pRadioResponse, employedEntry)
    }

    override fun onUserPairChanged(
        pLoser: UserModel?,
        cStatsD: UserModel?,
        teamId: Int,
        config: JSONObject?
    ) {
        super.onUserPairChanged(pLoser, cStatsD, teamId, config)
    }

    override fun onReconnecting(attemptCount: Int) {
        super.onReconnecting(attemptCount)
    }

    // Any userState other than 1 resets the seat mode to 0 and shows the refused toast. The
    // apply-seat status is reset in every case.
    override fun onQueueUpdated(globalState: Int, userState: Int) {
        if (userState != 1) {
            partyManager.movieFeature?.onSeatModeChange(0)
            TipToast.showMessage(
                App.getInstance(),
                getString(R.string.oblerex_radio_apply_seat_refused)
            )
        }
        partyManager.movieFeature?.resetApplySeatStatus()

    }

    override fun onSeatOccupied(
        code: Int,
        seat: Int,
        user: UserModel?,
        data: JSONObject?
    ) {
        super.onSeatOccupied(code, seat, user, data)
    }

    override fun onRoomModeChanged(uid: Int, mode: Int, data: JSONObject?) {
        // Mode and room info are refreshed first. PartyReporter hears about the type change only
        // while seatMode's value is 1.
        partyManager.roomCall?.onModeChanged(mode)
        ObleRexJni.getRoomInfo()?.let {
            partyManager.roomCall?.updateRoomInfo(it)
        }
        if (roomDataCenter.seatMode.value == 1) {
            micSeatManager.onChangeRoomType(mode)
        }
        // No chat line and no self-info refresh happen when native info for uid is missing. Modes
        // 1, 2 and 5 post a type-6 line with the switcher's display name; other modes post
        // nothing.
        ObleRexJni.getUserInfo(uid)?.let { user ->
            when (mode) {
                1 -> {
                    partyManager.roomCall?.addMessage(
                        MsgItem(
                            null,
                            null,
                            StringHelper.formatLocale(
                                getString(R.string.switch_talk_msg),
                                user.getDisplayName()
                            ),
                            6
                        )
                    )
                }

                2 -> {
                    partyManager.roomCall?.addMessage(
                        MsgItem(
                            null,
                            null,
                            StringHelper.formatLocale(
                                getString(R.string.switch_ktv_msg),
                                user.getDisplayName()
                            ),
                            6
                        )
                    )
                }

                5 -> {
                    partyManager.roomCall?.addMessage(
                        MsgItem(
                            null,
                            null,
                            StringHelper.formatLocale(
                                getString(R.string.switch_talk_anonymous),
                                user.getDisplayName()
                            ),
                            6
                        )
                    )
                }

                else -> {}
            }
            // When the switcher is the current user, their fresh info is used directly. Otherwise
            // the current user's info is fetched separately by selfId.
            if (user.uid == (partyManager.roomCall?.selfId ?: 0)) {
                partyManager.roomCall?.updateUserInfo(user)
            } else {
                ObleRexJni.getUserInfo(
                    partyManager.roomCall?.selfId ?: 0
                )?.let {
                    partyManager.roomCall?.updateUserInfo(it)
                }
            }
        }
    }

    override fun onTipReceived(warning: String?) {
        super.onTipReceived(warning)
    }

    override fun onStateChanged(mode: Int, teamId: Int, config: String?) {
        super.onStateChanged(mode, teamId, config)
    }

    override fun onTimeout(i: Int) {
        super.onTimeout(i)
    }

    override fun onNotify(content: String?) {
        super.onNotify(content)
    }

    override fun onPartyChanged(
        info: MeleeInfo,
        list: ArrayList<SeatInfo>?,
        extra: JSONObject?
    ) {
        super.onPartyChanged(info, list, extra)
    }

    override fun onIdsUpdated(pPaletteEntry: List<Int?>?, reason: JSONObject?) {
        super.onIdsUpdated(pPaletteEntry, reason)
        // Null ids are dropped before the uid list is replaced. A null list leaves it unchanged.
        pPaletteEntry?.let { partyManager.roomAudio?.updateUidList(it.filterNotNull()) }
    }

    // Restores the mic queue and playback position. Example: curritemid 7, playedtime 60, and
    // entry 7 with getTimeLong 240 gives setCurrentMic(7, 180). With no matching entry the time
    // stays 0; with several matches the last one wins.
    override fun onPartyMembers(list: List<ChorusEntry?>?, mode: Int, gift: JSONObject?) {

        val optInt = gift?.optInt("curritemid") ?: 0

        val optInt2 = gift?.optInt("playedtime") ?: 0

        // The orders are set before the current mic, the play mode and playSong, so playback
        // starts against the new queue.
        partyManager.hostSession?.setMicOrders((list ?: arrayListOf()).filterNotNull())

        var time = 0

        if (list != null) {
            for (entry in list) {
                if (entry?.getEntryId() == optInt) time = entry.getTimeLong() - optInt2
            }
        }
        partyManager.hostSession?.setCurrentMic(optInt, time)

        partyManager.hostSession?.setMicPlayMode(mode)

        partyManager.hostSession?.playSong()
    }

    override fun onTeamsUpdated(users: ArrayList<Int>, target: ArrayList<Int>, mData: ArrayList<Int>, raw: String?) {
        super.onTeamsUpdated(users, target, mData, raw)
    }

    // Closes any dialog and confirms the chosen entry. A null entry does nothing further.
    override fun onUserPartyBound(
        pSongAdapter: UserModel?,
        pSelectedEntry: ChorusEntry?
    ) {
        dialogHolder.close()  // 关闭弹窗
        pSelectedEntry?.let {
            partyManager.hostSession?.confirmSing(it)
            // The success toast needs all three: the current user owns the entry, orderMode's
            // value is 0, and micOrders holds more than one entry.
            if ((partyManager.roomCall?.selfId ?: 0) == pSelectedEntry.getUid() && roomDataCenter.orderMode.value == 0) {
                val listE = roomDataCenter.micOrders.value as List<ChorusEntry>?
                if ((listE?.size ?: 0) > 1) {
                    TipToast.showMessage(App.getInstance(), getString(R.string.join_mic_success))
                }
            }
            // The chat line needs native info for the entry's owner. The nick comes from
            // pSongAdapter when present, otherwise from that owner, and the line is formatted with
            // Locale.US as message type 3.
            val orderer = ObleRexJni.getUserInfo(pSelectedEntry.getUid()) ?: return
            val orderItem = MsgItem(
                null,
                null,
                String.format(
                    Locale.US,
                    getString(R.string.oblerex_i_order_song_s),
                    pSongAdapter?.nick ?: orderer.nick,
                    pSelectedEntry.getSongName()
                ),
                3
            )
            partyManager.roomCall?.addMessage(orderItem)
        }
    }

    override fun onScoreUpdated(code: Int, sessionState: Int, seatQueueEntry: Int, participantCount: Int) {
        super.onScoreUpdated(code, sessionState, seatQueueEntry, participantCount)
        // When participantCount is 1 the host mic is dropped. If seatQueueEntry also equals the
        // app's user id, the user's seat is cleared and PartyReporter stops.
        if (participantCount == 1) {
            partyManager.movieFeature?.onHostMicDrop()
            if (seatQueueEntry == App.getInstance().userId) {
                partyManager.movieFeature?.onMyCurrentSeatChanged(0)
                micSeatManager.cancelReportOnUnseated()
            }
        }
    }

    override fun onLabelChanged(code: Int, label: String?) {
        super.onLabelChanged(code, label)
    }

    override fun onRoundResult(code: Int, resultA: Int, resultB: Int, gift: JSONObject?) {
        super.onRoundResult(code, resultA, resultB, gift)
    }

    override fun onPositionChanged(
        userId: Int,
        status: Int
    ) {
        // The applicant is added only when native info exists for userId. The status is applied
        // either way.
        ObleRexJni.getUserInfo(userId)?.let {
            partyManager.movieFeature?.addApplicant(it)
        }
        partyManager.movieFeature?.setApplySeatStatus(status)
    }

    override fun onSettingAdjusted(code: Int, setting: GoodVoiceSetting?, gift: JSONObject?) {
        super.onSettingAdjusted(code, setting, gift)
    }

    override fun onDisconnectAll() {
        super.onDisconnectAll()
    }

    override fun onUserEntered(
        player1: UserModel?,
        player2: Int
    ) {
        // The second argument is used directly as the host session's play mode, and the user is
        // ignored.
        partyManager.hostSession?.setMicPlayMode(player2)
    }

    override fun onRoundStarted(
        user: UserModel?,
        first: Int,
        second: Int,
        third: Int,
        fourth: Int,
        gift: JSONObject?
    ) {
        super.onRoundStarted(user, first, second, third, fourth, gift)
    }

    override fun onCodeReceived(statusCode: Int) {
        // statusCode is ignored: any call closes the open dialog and shows the time_out toast.
        dialogHolder.close()
        TipToast.showMessage(App.getInstance(), getString(R.string.time_out))
    }

    override fun onInfoLoaded(
        staticData: JSONObject?
    ) {
        super.onInfoLoaded(staticData)
        // The uid list is cleared with an empty list before topics are fetched again.
        partyManager.roomAudio?.updateUidList(ArrayList<Int>())
        partyManager.roomAudio?.fetchAnonymousTopics()
    }

    override fun onSwapRequested(type: Int, from: UserModel?, to: UserModel?, gift: JSONObject?) {
        super.onSwapRequested(type, from, to, gift)
        // Only type 1 with a non-null sender is handled. The three ints come from gift and default
        // to 0 when missing, and nothing is sent when gift is null.
        if (type == 1) {
            from ?: return
            gift?.run {
                var emojiId = optInt("emoji_id")
                var alphaIndex = optInt("res_index")
                var blendMode = optInt("res_random_num")
                partyManager.roomCall?.sendEmojiEffect(
                    from,
                    emojiId,
                    alphaIndex,
                    blendMode
                )
            }
        }
    }

    override fun onUserUpdated(
        player1: UserRecord,
        player2: JSONObject?
    ) {
        super.onUserUpdated(player1, player2)
    }

    override fun onUserInfoChanged(
        pMusicOrder: UserModel,
        pQueuePreview: JSONObject?
    ) {
        super.onUserInfoChanged(pMusicOrder, pQueuePreview)
    }

    override fun onUsersLoaded(
        pMutedUids: List<UserModel?>?,
        pProcessedData: JSONObject?
    ) {
        // Rank, score and charm_rank default to 0 when data or keys are missing. The online count
        // is taken from ObleRexJni.getMicCount rather than from the list size.
        val rank = pProcessedData?.optInt("room_rank") ?: 0
        val score = pProcessedData?.optLong("room_score") ?: 0L
        val ksStatus = pProcessedData?.optInt("charm_rank") ?: 0
        partyManager.roomCall?.setRoomStatus(rank)
        partyManager.roomCall?.setRoomTime(score)
        partyManager.roomCall?.setRoomLevel(ksStatus)
        partyManager.roomCall?.setUserList(pMutedUids?.filterNotNull())
        partyManager.roomCall?.setOnlineCount(ObleRexJni.getMicCount())
    }

    override fun onVoiceSettingChanged(rawData: GoodVoiceSetting?, pStateDelta: JSONObject?) {
        super.onVoiceSettingChanged(rawData, pStateDelta)
    }

    override fun onLayoutChanged(code: Int, value: Int, extra: Int, count: Int, message: String?) {
        super.onLayoutChanged(code, value, extra, count, message)
    }

    override fun onStatusText(targetUserId: Int, pAudioUuid: String?) {
        // A null or empty text falls back to the you_be_remove string; otherwise the given text is
        // shown as is.
        if (pAudioUuid.isNullOrEmpty()) {
            TipToast.showMessage(App.getInstance(), getString(R.string.you_be_remove))
        } else {
            TipToast.showMessage(App.getInstance(), pAudioUuid)
        }
    }

    override fun onMatchFound(code: Int, match: Int, group: Int, gift: JSONObject?) {
        super.onMatchFound(code, match, group, gift)
    }

    override fun onScoreChanged(code: Int, newScore: Int) {
        super.onScoreChanged(code, newScore)
    }

    // content is a JSON string holding msg_type, msg_body and optionally msg_area. Example:
    // msg_area non-empty, msg_body {"en":"{\"toast\":\"Hi\"}"} and current language "en" gives
    // noticeText {"toast":"Hi"}, so type 1 toasts "Hi".
    override fun onSeatInfo(result: Int, seatInfo: JSONObject?) {
        val content = seatInfo?.optString("content")
        if (!content.isNullOrEmpty()) {
            try {
                val obj = JSONObject(content)
                val type = obj.optInt("msg_type")
                var noticeText = obj.optString("msg_body")
                // When msg_area is non-empty, msg_body is treated as a map keyed by language. If
                // it is not JSON, or has no entry for the current language, the raw body is kept.
                if (!TextUtils.isEmpty(obj.optString("msg_area"))) {
                    try {
                        val js = JSONObject(noticeText)
                        val text = js.optString(LanguageManager.getCurrentLanguage())
                        if (!TextUtils.isEmpty(text)) {
                            noticeText = text
                        }
                    } catch (e: JSONException) {
                        // ignore
                    }
                }
                // Types 5 and 30 post chat lines of type 6 and 32. Other types are ignored. A body
                // that is not JSON throws here and is caught by the outer catch.
                when (type) {
                    1 -> {
                        val text = JSONObject(noticeText).optString("toast")
                        if (!TextUtils.isEmpty(text)) {
                            TipToast.showMessage(App.getInstance(), text)
                        }
                    }

                    5 -> {
                        val messaged = JSONObject(noticeText).optString("msg")
                        val chatItem = MsgItem(null, null, messaged, 6)
                        partyManager.roomCall?.addMessage(chatItem)
                    }

                    30 -> {
                        val text = JSONObject(noticeText).optString("content")
                        val contentItem = MsgItem(null, null, text, 32)
                        partyManager.roomCall?.addMessage(contentItem)
                    }

                    33 -> {
                        // 房间幸运礼物消息公告
                        try {
                            // This inner try keeps a Gson failure from reaching the outer catch,
                            // and logs only the exception message with an empty tag.
                            val bean = buildGson(com.google.gson.Gson()).fromJson(
                                noticeText,
                                LuckyGiftNoticeBean::class.java
                            )
                            partyManager.roomCall?.setRoomNotice(bean)
                        } catch (e: Exception) {
                            LogUtil.error("", e.message)
                        }
                    }
                }
            } catch (ex: Exception) {
                ex.printStackTrace()
            }
        }
    }

    override fun onPartyInfo(pQueueEntry: RoomInfo?) {
        super.onPartyInfo(pQueueEntry)
    }

    override fun onRoomUsers(usersToEntries: List<UserModel?>?, pStateDelta: JSONObject?) {
        super.onRoomUsers(usersToEntries, pStateDelta)
    }

    override fun onSlotChanged(code: Int, value: Int, metadata: JSONObject?) {
        super.onSlotChanged(code, value, metadata)
    }

    override fun onAvatarChanged(id: RankItem, pQueueEntry: JSONObject?) {
        super.onAvatarChanged(id, pQueueEntry)
    }

    override fun onRoomClosed(rId: Int) {
        super.onRoomClosed(rId)
    }

    override fun onAvatarsLoaded(pCurrentSeedParticipant: List<RankItem?>?, pQueueEntry: JSONObject?) {
        super.onAvatarsLoaded(pCurrentSeedParticipant, pQueueEntry)
    }

    override fun onPartyRejoined(info: MeleeInfo, list: ArrayList<SeatInfo>?, extra: JSONObject?) {
        super.onPartyRejoined(info, list, extra)
    }

    override fun onUserSwapped(
        userOne: UserModel?,
        userTwo: UserModel?,
        reason: Int,
        message: String?
    ) {
        var messag = message
        // When both users share the app user's own uid, the message is replaced with
        // log_out_room_by_self. A null message also falls back to that text before kicking.
        if (userOne != null && userTwo != null && userOne.uid == userTwo.uid && userTwo.uid == App.getInstance().userId) {
            messag = getString(R.string.log_out_room_by_self)
        }
        partyManager.roomCall?.kickUser(messag ?: getString(R.string.log_out_room_by_self))
    }

    override fun onSeatReset(mode: Int, queueEntry: JSONObject?) {
        // Accepting first asks for microphone permission and sends reqSeatInvite(mode, 1) only
        // from that callback. Declining sends reqSeatInvite(mode, 0) immediately.
        dialogHolder.showRadioUpSeat(scope) { accepted ->
            if (accepted) {
                partyManager.roomCall?.requestMicPermission {
                    ObleRexJni.reqSeatInvite(mode, 1)
                }
            } else {
                // 拒绝
                ObleRexJni.reqSeatInvite(mode, 0)
            }
        }
    }


    override fun onTeamChanged(modeActions: Int, modeData: Int, pMembers: List<UserModel?>) {
        // Null members are dropped before the emoji change is passed on.
        partyManager.roomCall?.notifyEmojiChanged(modeActions, modeData, pMembers.filterNotNull())
    }

    override fun onTeamReset(mode1: Int, mode2: Int) {
        // The entry with id mode1 is removed. If entry mode2 exists and belongs to the current
        // user, it is handled as if the user had selected it in the list.
        partyManager.hostSession?.removeMic(mode1)
        partyManager.hostSession?.findMicById(mode2)?.let {
            if (it.isSelf()) {
                val applicant = PartyItemClickHandler(dialogHolder, scope)
                applicant.onItemSelected(it)
            }
        }
    }

    override fun onReady(mode: Int) {
        super.onReady(mode)
    }

    override fun onRoomData(mode: Int, data: JSONObject?) {
        super.onRoomData(mode, data)
        // The clap mode is passed on first, then anonymous topics are fetched again.
        partyManager.roomAudio?.onClap(mode)
        partyManager.roomAudio?.fetchAnonymousTopics()
    }

    // Removes a mic entry and shows a notice about it. charm and time default to 0 when extra or
    // its keys are missing.
    override fun onSeatUser(
        micSeat: Int,
        pSeatedUser: UserModel?,
        pTargetUid: Int,
        extra: JSONObject?
    ) {
        val charm = extra?.optInt("charm") ?: 0
        val time = extra?.optInt("time") ?: 0
        val currentMic = (roomDataCenter.micStatus.value as MicStatus).currentMic
        // isCurrent is computed from micStatus before removeMic runs, so it reflects the entry
        // that was playing. Example: current entry id 12 and micSeat 12 make it true.
        val isCurrent = (currentMic?.getEntryId() ?: 0) == micSeat

        // 删除麦
        val selectedMicSeat = partyManager.hostSession?.removeMic(micSeat)
        val uid = selectedMicSeat?.getUid() ?: 0
        val isUserLeft = selectedMicSeat?.isSelf() == true

        // Only when the removed entry is the user's own and was playing is the play mode set to 6.
        if (selectedMicSeat?.isSelf() == true) {
            if (isCurrent) {
                partyManager.hostSession?.setMicPlayMode(6)
            }
        }

        // 停止播放
        if (isCurrent) partyManager.hostSession?.stopPlayback()
        // Playback of the current entry has already stopped by this point. The notice is skipped
        // when there is no native info for the removed owner's uid, which is 0 when nothing was
        // removed.
        val user = ObleRexJni.getUserInfo(uid) ?: return

        SeatNoticeHelper(dialogHolder).showSeatNotice(
            pTargetUid, isUserLeft, isCurrent, time, user, pSeatedUser, selectedMicSeat, charm
        )
    }

    override fun onChannelChanged(result: Int, rawChannelId: String?, extras: JSONObject?) {
        super.onChannelChanged(result, rawChannelId, extras)
    }

    override fun onConnected() {
        // The room error is reported first. The reconnect dialog appears unless native info for
        // selfId exists with role 3000, and auto-sending is cleared before it shows.
        partyManager.roomCall?.onRoomError()
        val info = ObleRexJni.getUserInfo(partyManager.roomCall?.selfId ?: 0)
        if (info == null || info.role != 3000) {
            partyManager.roomPlayer?.clearAutoSending()
            dialogHolder.showDialog(
                getString(R.string.connect_failed),
                getString(R.string.oblerex_reconnect),
                cancelText = getString(R.string.oblerex_exit)
            ) { reconnect ->
                if (reconnect) {
                    // Reconnecting rejoins the current PartyRoom with the password stored for its
                    // id. Without a room nothing happens. Choosing exit leaves the room.
                    val room = globalDataCenter.info.value as PartyRoom?
                    if (room != null) {
                        val psw =
                            LoginPrefs.getInstance().getOblerexPassword(
                                room.roomId
                            )
                        partyManager.joinRoomWithPassword(room, psw, true, null)
                    }
                } else {
                    partyManager.leaveRoom()
                }
            }
        }
    }

    override fun onLevelUp(result: Int, teamId: Int, gameId: Int) {
        super.onLevelUp(result, teamId, gameId)
    }

    override fun onPartyLevel(envelope: RoomRedEnvelope, victoryTeam: Int, winner: Int) {
        super.onPartyLevel(envelope, victoryTeam, winner)
    }

    override fun onTeamOrder(userId: Int, winningTeam: ArrayList<Int>, losingTeam: ArrayList<Int>, youtubeVideoId: String?) {
        super.onTeamOrder(userId, winningTeam, losingTeam, youtubeVideoId)
    }

    override fun onPartyHost(envelope: RoomRedEnvelope, teamId: JSONObject?) {
        super.onPartyHost(envelope, teamId)
    }

    override fun onSeatLocked(seat: Int, status: Int) {
        super.onSeatLocked(seat, status)
    }

    override fun onPlayerMessage(type: Int, upgradeUrl: String?, settings: JSONObject?) {
        // Type 1 posts the text as message type 7. Type 4 shows the upgrade dialog; other types
        // are ignored.
        when (type) {
            1 -> {
                partyManager.roomCall?.addMessage(
                    MsgItem(
                        null, null, upgradeUrl, 7
                    )
                )
            }

            4 -> {
                // 升级消息
                if (roomDataCenter.isAutoScroll) {
                    // isAutoScroll is cleared before the dialog is shown, so later type-4 messages
                    // are ignored until something sets it true again.
                    roomDataCenter.isAutoScroll = false
                    // The link comes from settings "link" (empty when missing). The confirm button
                    // dispatches it as a MusicSourceType URI, and cancelling does nothing.
                    val url = settings?.optString("link") ?: ""
                    dialogHolder.showDialog(
                        upgradeUrl ?: "", getString(R.string.upgrade), true
                    ) { upgrade ->
                        if (upgrade) {
                            AppUriHelper.dispatchUri(MusicSourceType(url))
                        }
                    }
                }
            }
        }
    }

    override fun onSpeakingChanged(
        speakingUserId: Int,
        silentUserId: Int
    ) {
        super.onSpeakingChanged(speakingUserId, silentUserId)
        // Runs after the default handler and passes both user ids on unchanged.
        partyManager.movieFeature?.updateSpeaking(speakingUserId, silentUserId)
    }

    override fun onBoolStatus(propertyValue: Boolean, associationState: Boolean) {
        // Only the first flag is used, as the effect switch state.
        partyManager.roomCall?.setEffectSwitch(propertyValue)
    }

    override fun onGameServiceChanged(
        token: RankItem
    ) {
        super.onGameServiceChanged(token)
    }

    override fun onNicknameChanged(responseData: String?) {
        super.onNicknameChanged(responseData)
    }

    override fun onMembersUpdated(members: List<UserModel?>?, data: JSONObject?) {
        // Null applicants are dropped, and a null list clears the applicants.
        partyManager.movieFeature?.setSeatApplicants((members ?: ArrayList()).filterNotNull())
    }

    override fun onEnterRoom(
        code: Int,
        message: String?,
        extra: RoomRedEnvelope,
        response: JSONObject?
    ) {
        super.onEnterRoom(code, message, extra, response)
    }

    override fun onClearRoom() {
        super.onClearRoom()
    }

    override fun onRoomCount(count: Int, data: JSONObject?) {
        super.onRoomCount(count, data)
        // The clap count is refreshed and topics are fetched again after the default handler.
        partyManager.roomAudio?.updateClapCount()
        partyManager.roomAudio?.fetchAnonymousTopics()
    }

    // Posts a gift chat line and plays the gift. Either user being null drops the event. Type is 0
    // when "uids" parses to no ids; otherwise it is 1 when is_multi is "1" and 2 for anything
    // else, for example ids present with is_multi "0" gives 2.
    override fun onCallEvent(
        callState: GiftInfo?,
        caller: UserModel?,
        callee: UserModel?,
        seatIndex: Int,
        timestamp: Long,
        queuedCalls: ArrayList<UserModel>,
        callbackData: JSONObject?
    ) {
        caller ?: return
        callee ?: return
        val uids = callbackData?.optString("uids")
        val pair = parseIdList(uids ?: "")
        val multi = (callbackData?.optString("is_multi")) == "1"
        val type = if (pair.isNotEmpty()) {
            if (multi) 1 else 2
        } else {
            0
        }
        // Formatted with Locale.US from both nicks, the gift id and the seat index, then stored as
        // message type 5 together with the gift's session, name, image and the computed type.
        val giftText = String.format(
            Locale.US,
            getString(R.string.send_gift_to),
            caller.nick,
            callee.nick,
            callState!!.giftId,
            seatIndex
        )
        val giftItem = MsgItem(
            caller,
            callee,
            giftText,
            5,
            callState.session,
            seatIndex,
            callState.name,
            callState.image,
            type
        )
        partyManager.roomCall?.addMessage(giftItem)

        // optString yields an empty string for a missing key and null only when callbackData is
        // null. The value is forwarded unchanged to roomPlayer.
        val ratio = callbackData?.optString("lucky_award_rate")
        // Local playback is considered when isHostMuted's value is true, or when the current user
        // is the sender or the receiver.
        var mineOrHost =
            if (roomDataCenter.isHostMuted.value as Boolean) {
                true
            } else if (caller.uid == (partyManager.roomCall?.selfId
                    ?: 0)
            ) true else callee.uid == (partyManager.roomCall?.selfId ?: 0)
        // flag ends true only when the gift resource is present and GiftSender reports success. An
        // empty resourceNew starts loading the resource and leaves flag false.
        var flag = false
        if (mineOrHost) {
            var res = callState.resourceNew
            if (res.isEmpty())
                GiftManager.getInstance().loadGiftResource(callState, false)
            else {
                var sendGift =
                    GiftSender().sendGift(caller, callee, callState, seatIndex, type, pair)
                flag = sendGift
            }
        }
        // roomPlayer receives every gift event that passed the null checks, whether or not local
        // playback happened.
        partyManager.roomPlayer?.sendGift(caller, callee, callState, seatIndex, type, pair, flag, ratio)
    }

    override fun onPartyIdsLoaded(
        paletteEntryIds: List<Int?>
    ) {
        super.onPartyIdsLoaded(paletteEntryIds)
    }

    override fun onPartyStatus(ownerId: Int, state: Int, consumed: JSONObject?) {
        // The singer name falls back to an empty string. micStatus is read after setCurrentMic.
        val mic: String = consumed?.optString("singer") ?: ""
        partyManager.hostSession?.setCurrentMic(
            ownerId, state, mic
        )
        val status = roomDataCenter.micStatus.value as MicStatus
        val currentMic = status.currentMic
        // For the user's own current entry, the stored effect (key_oblerex_effect, default 0)
        // becomes the play mode. Human volume is scaled by 200 and music by 100, for example 0.5
        // gives 100 and 50. playSong runs in every case.
        if (currentMic != null && currentMic.isSelf()) {
            partyManager.hostSession?.setMicPlayMode(
                PreferenceStore.getInstance()!!.getInt(
                    "key_oblerex_effect", 0
                )
            )
            partyManager.hostSession?.setHumanVolume((PreferenceStore.getInstance()!!.getHumanVolume() * 200).toInt())
            partyManager.hostSession?.setMusicVolume((PreferenceStore.getInstance()!!.getMusicVolume() * 100).toInt())
        }
        partyManager.hostSession?.playSong()
    }

    override fun onUserRoom(code: Int, data: JSONObject?) {
        super.onUserRoom(code, data)
        // Code 3277612 claps to_uid, passing true when tickleback is 1. Code 3277616 cancels the
        // clap for to_uid. Both ignore a null data, and other codes do nothing beyond the default.
        if (code == 3277612) {
            if (data != null) {
                val toUid = data.optInt("to_uid")
                val tickleBack = data.optInt("tickleback")
                partyManager.roomAudio?.clapUser(toUid, tickleBack == 1)
            }
        } else if (code == 3277616) {
            if (data == null) return
            val toUid = data.optInt("to_uid")
            partyManager.roomAudio?.cancelClap(toUid)
        }
    }

    override fun onDisconnect() {
        super.onDisconnect()
    }

    override fun onLayoutUpdate(type: Int, gear: Int, extra: Int, baseHp: Int, multiplier: Int, data: JSONObject?) {
        super.onLayoutUpdate(type, gear, extra, baseHp, multiplier, data)
    }

    override fun onUserLeft(pUserModel: UserModel?) {
        super.onUserLeft(pUserModel)
    }

    override fun onUserBlockedFlag(tipsEntry: UserModel?) {
        super.onUserBlockedFlag(tipsEntry)
    }

    override fun onNotice(
        code: Int,
        message: String?,
        responseData: JSONObject?
    ) {
        // Every notice is forwarded as a gift send result, without checking the code.
        partyManager.roomPlayer?.onSendGiftResult(code, message, responseData)
    }


    override fun onGameResult(
        statusMessage: String?,
        playerOne: UserModel?,
        playerTwo: UserModel?,
        score: Int,
        roundData: JSONObject?
    ) {
        val realStatus = statusMessage?.let {
            Regex("\\u200E").replace(it, "")
        }?.let {
            Regex("\\u202E").replace(it, "")
        }?.let {
            Regex("\\u3000").replace(it, "")
        }?.let {
            Regex("\\u2003").replace(it, "")
        }
        val wordsItem = MsgItem(playerOne, playerTwo, realStatus, 0)
        partyManager.roomCall?.addMessage(wordsItem) // 添加到消息列表
    }

    override fun onPlayerAction(
        code: Int,
        resultB: String?,
        gift: JSONObject?
    ) {
        super.onPlayerAction(code, resultB, gift)
    }

    override fun onUserRank(applicant: UserModel?, seatIndex: Int, queuePriority: Int, queueStatus: Int) {
        // The queue status minus one is used as the target, for example queueStatus 3 moves the
        // entry at seatIndex to 2.
        partyManager.hostSession?.moveMic(seatIndex, queueStatus - 1)
    }

    override fun onUserInvited(
        inviterUser: UserModel?,
        invitationStatus: JSONObject?
    ) {
        super.onUserInvited(inviterUser, invitationStatus)
    }

    override fun onUserRemoved(player1: UserModel?, pQueueEntry: JSONObject?) {
        super.onUserRemoved(player1, pQueueEntry)
    }

    override fun onSeatPair(pendingTo: Int, pendingFrom: Int) {
        super.onSeatPair(pendingTo, pendingFrom)
    }

    override fun onUserSwap(
        pQueuedPlayers: UserModel?,
        pCurrentTurnQueue: UserModel?
    ) {
        super.onUserSwap(pQueuedPlayers, pCurrentTurnQueue)

        // The role-change notice needs both users. The room call is informed in every case,
        // possibly with null users.
        if (pQueuedPlayers != null && pCurrentTurnQueue != null) {
            RoomAdminNotifier(dialogHolder).notifyRoleChange(pQueuedPlayers, pCurrentTurnQueue)
        }
        partyManager.roomCall?.onUserInfoChanged(pQueuedPlayers, pCurrentTurnQueue)
    }

    override fun onUsersUpdated(users: List<UserModel?>, gift: JSONObject?) {
        super.onUsersUpdated(users, gift)
    }

    override fun onUsersRefreshed(
        pMutedUids: List<UserModel?>,
        pQueueEntry: JSONObject?
    ) {
        super.onUsersRefreshed(pMutedUids, pQueueEntry)
    }

    override fun onMatchUpdated(matchId: String?, status: String?, gift: JSONObject?) {
        super.onMatchUpdated(matchId, status, gift)
    }

    override fun onTimer(mode: Int) {
        super.onTimer(mode)
    }

    override fun onRoomSettings(
        pSavedChannel: Int,
        pQueueEntry: Int,
        pStateDelta: String?
    ) {
        super.onRoomSettings(pSavedChannel, pQueueEntry, pStateDelta)
    }

    override fun onPartyDetail(detail: MeleeInfo, lyrics: JSONObject?) {
        super.onPartyDetail(detail, lyrics)
    }

    override fun onTeamsReset(
        i: Int,
        arrayList: ArrayList<Int>,
        arrayList2: ArrayList<Int>,
        arrayList3: ArrayList<Int>,
        arrayList4: ArrayList<Int>,
        arrayList5: ArrayList<Int>,
        arrayList6: ArrayList<Int>,
        arrayList7: ArrayList<Int>,
        arrayList8: ArrayList<Int>,
        i2: Int,
        str: String?
    ) {
        super.onTeamsReset(
            i,
            arrayList,
            arrayList2,
            arrayList3,
            arrayList4,
            arrayList5,
            arrayList6,
            arrayList7,
            arrayList8,
            i2,
            str
        )
    }

    override fun onUserPartyChanged(
        code: Int,
        target: UserRecord,
        gift: JSONObject?
    ) {
        super.onUserPartyChanged(code, target, gift)
    }

    override fun onTeamScore(
        teamAScore: Int,
        teamBScore: Int,
        round: Int,
        state: Int
    ) {
        super.onTeamScore(teamAScore, teamBScore, round, state)
    }

    override fun onPartyListUpdated(members: ArrayList<RoomRedEnvelope>?, actions: JSONObject?) {
        super.onPartyListUpdated(members, actions)
    }

    override fun onRoomTimer(code: Int, mode: Int, state: JSONObject?) {
        super.onRoomTimer(code, mode, state)
    }

    override fun onRoomFull(
        code: Int,
        type: Int,
        title: String?,
        level: Int,
        cover: String?,
        virtualLevel: Int,
        weekPkGid: Int,
        addApply: Int,
        timeHour: Int,
        hotValue: Int,
        onlineUserCount: String?,
        webVideoId: String?,
        lyric: String?,
        mic: String?,
        extra: JSONObject?
    ) {
        super.onRoomFull(
            code,
            type,
            title,
            level,
            cover,
            virtualLevel,
            weekPkGid,
            addApply,
            timeHour,
            hotValue,
            onlineUserCount,
            webVideoId,
            lyric,
            mic,
            extra
        )
    }

    override fun onMicEnabled(
        seat: Int,
        enabled: Boolean
    ) {
        super.onMicEnabled(seat, enabled)
    }

    override fun onRoomNotice(code: Int, value: Int, color: String?) {
        super.onRoomNotice(code, value, color)
    }

    override fun onUserPositionChanged(code: Int, count: Int, data: JSONObject?) {
        // Only the count is used, as the number of seat applicants.
        partyManager.movieFeature?.setApplySeatNum(count)
    }

    override fun onPartyBound(
        player1: UserModel?,
        player2: ChorusEntry?,
        player3: ChorusEntry?
    ) {
        // Entry player2 is removed by its id. If player3 belongs to the current user, it is
        // handled like a list selection with a fresh click handler.
        player2?.let { partyManager.hostSession?.removeMic(it.getEntryId()) }
        player3?.let {
            if (it.isSelf()) PartyItemClickHandler(dialogHolder, scope).onItemSelected(it)
        }
    }

    override fun onSyncDone() {
        // The new bulletin is compared with the one in roomSettings before updateRoomInfo replaces
        // it. This posts the bulletin only when it is non-empty and changed. A null fillRoomInfo
        // result skips both steps.
        ObleRexJni.fillRoomInfo(globalDataCenter.info.value as PartyRoom?)?.apply {
            val text = (roomDataCenter.roomSettings.value as RoomInfo?)?.getBulletin()
            if (!this.getBulletin().isNullOrEmpty() && this.getBulletin() != text) {
                val noticeItem = MsgItem(null, null, this.getBulletin(), 2)
                partyManager.roomCall?.addMessage(noticeItem)
            }
            partyManager.roomCall?.updateRoomInfo(this)  // 更新房间信息
        }
    }

    override fun onRoomScore(result: Int, applicantCount: Int) {
        // result is used as the user's seat state and applicantCount as the apply-seat status.
        partyManager.movieFeature?.onMyCurrentSeatChanged(result)
        partyManager.movieFeature?.setApplySeatStatus(applicantCount)
    }

    override fun onRoundEnd(code: Int, uid: Int, state: Int) {
        super.onRoundEnd(code, uid, state)
        // Acts only when roomCall exists and uid is the current user. State 1 outside host mode
        // applies for host, state 0 in host mode drops host, and every other combination does
        // nothing.
        val roomCall = partyManager.roomCall
        if (roomCall != null) {
            val selfId = roomCall.selfId

            var mIsHostMode = roomDataCenter.isHostMode

            if (uid == selfId) {
                if (state == 1 && !mIsHostMode) {
                    partyManager.movieFeature?.applyHost()
                } else if (state == 0 && mIsHostMode) {
                    partyManager.movieFeature?.dropHost()
                }
            }
        }
    }

    override fun onUserAdded(
        player1: UserModel?,
        pQueueEntry: UserModel?,
        i: Int,
        gift: JSONObject?
    ) {
        super.onUserAdded(player1, pQueueEntry, i, gift)
    }
}
