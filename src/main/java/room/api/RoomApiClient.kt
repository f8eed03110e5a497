/*
 * Connects the client to a party room and keeps local room state in step with the room's IM group.
 * linkService calls the room API to join. joinImGroup then joins the IM group, and
 * handleJoinSuccess publishes the room into the shared data holders, starts the heartbeat loop and
 * registers the message, group and connection listeners. leaveRoom undoes these steps. Incoming
 * group messages are filtered per sub-command by sequence number, then dispatched in
 * messageListener to handlers that update userCache, seats, chat lines, gift playback and dialogs.
 * Public methods such as applySeat, sendGift and blockUser fire API calls on a main-thread
 * coroutine scope that destroy cancels.
 */
package room.api

import android.content.Intent
import android.net.Uri
import android.util.Log
import android.util.LruCache
import android.util.SparseLongArray

import app.gift4.GiftManager
import party.api.RoomService as PartyApi
import party.api.RoomServiceProvider
import app.data2.MediaBean as ChatPacket
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.fensalin.joyparty.R
import com.fensalin.singlite.App
import com.fensalin.singlite.datacenter.bean.toUserInfo
import com.fensalin.singlite.deprecate.bean.party.PartyRoom as ObleRexBean
import com.fensalin.singlite.deprecate.bean.party.SeatUser as ObleRexSeatInfo
import com.fensalin.singlite.deprecate.bean.party.RoomInfo as ObleRexSimpleInfo
import com.fensalin.singlite.deprecate.bean.user.UserModel as ObleRexUser
import com.fensalin.singlite.deprecate.bean.user.UserInfo2 as UserInfo
import com.fensalin.singlite.deprecate.views.TipToast as Toaster
import com.fensalin.singlite.function.party.models.ChannelInfo
import com.fensalin.singlite.function.party.models.FlowWindowEffect
import com.fensalin.singlite.function.party.models.JoinRoomDTO
import com.fensalin.singlite.function.party.models.LuckyGiftNoticeBean
import com.fensalin.singlite.function.party.models.MoviePlayData
import com.fensalin.singlite.function.party.models.SeatDTO
import com.fensalin.singlite.function.party.models.toObleRexSeatInfo
import com.fensalin.singlite.function.party.room.PartyDialogHolder
import com.fensalin.singlite.function.party.room.showDialog
import com.tencent.imsdk.v2.V2TIMGroupListener
import com.tencent.imsdk.v2.V2TIMGroupMemberInfo
import com.tencent.imsdk.v2.V2TIMMessage

import app.util.LoginPrefs as KRoomPrefs
import app.util.LogUtil as Logger
import app.util.StringHelper as StringUtils

import app.party.state2.PartyStateHolder as GlobalDataCenter
import app.party.state2.PartyViewModel as RoomDataCenter

import app.party.mic.GiftSender as GiftEffectPlayer
import app.party.mic.RoomAdminNotifier as RoleChangeNotifier

import app.party.event.PartyEvent as MovieEvent

import app.ext.getString
import app.ext.GsonExtKt
import app.ext.PermissionExtKt

import app.bean.item.GiftInfo
import app.bean.item.Gift as GiftItem
import app.bean.item.ItemRecord as GiftPayload

import app.im3.ImManager as ImConnectionManager
import app.im3.ImGroupManager
import app.im3.IMMessageManager as ImMessageSender

import app.ktx.JsonMapper as JsonHelper

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

import app.im.ImListener as PartyMessageListener

import app.analytics.PartyRoomManager

import app.model.MsgItem as ChatMessage

import ui.callback.ValueListener as ImStateObserver

import org.json.JSONObject

import app.effect.EnterEffectManager as EffectRepository

import zp.onFailure
import zp.onSuccess

import app.party.tracking.RoomEventTracker as RoomStatTracker

import app.common.parseIdList

import java.util.Locale
import app.bean.item.Gift
import app.bean.item.ItemRecord
import app.party.event.PartyAction
import exception.ApiException
import exception.ApiExceptions.isApiException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.withContext
import party.basics.PartyGiftRepo

/**
 * Holds the room's view-model state, the app-wide party state and the dialog host. Handlers here
 * write to all three, and dialogHolder also supplies the fragment used for the microphone
 * permission request.
 */
class RoomApiClient(
    private val roomDataCenter: RoomDataCenter,
    private val globalDataCenter: GlobalDataCenter,
    private val dialogHolder: PartyDialogHolder,
) {

    companion object {
        private const val TAG = "RoomApiClient"
    }

    /**
     * MainScope runs launched blocks on the main thread unless another dispatcher is given. After
     * destroy cancels it, no launch here runs, including the text-count report started by
     * stopHeartbeat, so leaveRoom should come before destroy.
     */
    private val scope = MainScope()
    /**
     * PartyRoomManager is referenced as a shared object, so this client reads and writes its
     * roomCall, roomService, roomPlayer and feature slots. Each slot is nullable, and every call
     * through one is skipped while it is null.
     */
    private val roomState: PartyRoomManager = PartyRoomManager
    private val partyApi: PartyApi = RoomServiceProvider.createRoomServiceFromContext()

    /**
     * The one Gson instance used for seat lists and lucky-gift notices; it is exposed through
     * getGson.
     */
    private val gson: Gson = GsonExtKt.buildGson(Gson())

    //ハートビート処理
    private var heartbeatJob: Job? = null
    private var pendingJob: Job? = null

    //リンクサービス処理
    private var linkJob: Job? = null

    private val statTracker = RoomStatTracker()
    private var groupId: String? = null
    /**
     * Highest seq seen per sub-command, keyed by subCmd. SparseLongArray returns 0 for a missing
     * key, so the first message of each type always passes. leaveRoom clears it so a rejoin starts
     * fresh.
     */
    private val seqByType = SparseLongArray()
    /**
     * Users seen in this room, keyed by numeric uid, capped at 500 entries with
     * least-recently-used eviction. It is passed to every UserJsonParser and seat conversion call,
     * written by updateUserInfo, and trimmed when group members leave or are kicked.
     */
    private val userCache = LruCache<Int, ObleRexUser>(500)

    // IM GroupListener - グループ属性と更新を監視
    private val groupListener = object : V2TIMGroupListener() {
        override fun onGroupAttributeChanged(groupID: String?, groupAttributeMap: Map<String, String>?) {
            super.onGroupAttributeChanged(groupID, groupAttributeMap)
            Logger.d(TAG, "onGroupAttributeChanged,$groupAttributeMap")
            // Attribute changes from any other group are ignored; only the current room's map is
            // passed on.
            if (groupID == getGroupId()) {
                groupAttributeMap?.let { refreshRoomAttributes(it) }
            }
        }

        override fun onGroupDismissed(groupID: String?, opUser: V2TIMGroupMemberInfo?) {
            super.onGroupDismissed(groupID, opUser)
            Logger.d(TAG, "onGroupDismissed,$groupID")
            if (groupID == getGroupId()) {
                // A dismissed group ends the session through the generic join-error path. Code -1
                // matches neither special case, so a dialog with the default error text is shown,
                // and its action leaves the room.
                handleJoinError(-1, null)
            }
        }

        override fun onGroupRecycled(groupID: String?, opUser: V2TIMGroupMemberInfo?) {
            super.onGroupRecycled(groupID, opUser)
            Logger.d(TAG, "onGroupRecycled,$groupID")
            if (groupID == getGroupId()) {
                // Recycling is handled exactly like dismissal.
                handleJoinError(-1, null)
            }
        }

        override fun onMemberKicked(groupID: String?, opUser: V2TIMGroupMemberInfo?, memberList: List<V2TIMGroupMemberInfo>?) {
            super.onMemberKicked(groupID, opUser, memberList)
            // remove kicked members from cache
            runCatching {
                memberList?.forEach {
                    userCache.remove(it.userID?.toInt() ?: 0)
                }
            }
        }

        override fun onMemberLeave(groupID: String?, member: V2TIMGroupMemberInfo?) {
            super.onMemberLeave(groupID, member)
            // Only this member's entry is dropped, and a non-numeric ID is swallowed by
            // runCatching. As with kicks, the group ID is not checked.
            runCatching {
                val userIntId = member?.userID?.toInt() ?: 0
                userCache.remove(userIntId)
            }
        }
    }

    // IM Message Listener
    private val messageListener = object : PartyMessageListener {
        override fun onMessageRemoved(conversationId: String?, msg: V2TIMMessage?) {}

        override fun onMessageChanged(conversationId: String?, messageId: String?, type: Int, subType: Int, data: JSONObject?, msg: V2TIMMessage?) {}

        override fun onMessageAdded(groupId: String?, cmd: Int, subCmd: Int, data: JSONObject?, v2Message: V2TIMMessage?) {
            Logger.d(TAG, "onPartyMessageCome,$groupId,$subCmd,$data")
            // Messages from other groups are dropped before any state changes.
            if (groupId != this@RoomApiClient.getGroupId()) return

            // A message with seq > 0 and subCmd > 0 is dropped when it is older than the last seq
            // stored for that subCmd. Example: with 7 stored, seq 6 is dropped, seq 7 passes and
            // is stored again, and seq 8 replaces it. Messages without a seq skip the filter and
            // never update it.
            val seq = data?.optLong("seq") ?: 0L
            if (seq > 0 && subCmd > 0) {
                val last = seqByType.get(subCmd)
                if (seq < last) return
                seqByType.put(subCmd, seq)
            }

            // Any exception in a branch, such as getInt on a missing key, is caught and logged
            // here, so one malformed message only loses that message.
            try {
                when (subCmd) {
                    // User enter. The online count is taken from subject.property even when uinfo
                    // is missing and the branch returns early. If the parsed user is the local
                    // user, its own info is refreshed before the enter effects and chat line are
                    // produced.
                    10200 -> {
                        val subject = data?.optJSONObject("subject") ?: return

                        // Extract property.userCnt
                        val propertyJson = subject.optJSONObject("property")
                        if (propertyJson != null) {
                            val userCnt = propertyJson.optInt("userCnt")
                            roomState.roomCall?.setOnlineCount(userCnt)
                        }

                        // Parse user information from uinfo
                        val uinfoJson = subject.optJSONObject("uinfo") ?: return
                        val user = UserJsonParser.parseUser(uinfoJson, userCache) ?: return
                        val myRepo = roomState.roomCall
                        if (myRepo != null && user.uid == myRepo.selfId) {
                            roomState.roomCall?.updateUserInfo(user)
                        }
                        handleUserEnter(user)
                    }

                    // Only the parser call is made; its return value is unused and no UI is
                    // updated.
                    10201 -> {
                        val subject = data?.optJSONObject("subject") ?: return
                        UserJsonParser.parseUser(subject, userCache)
                    }

                    // Role change. The cached user for uid gets roleNew as its role before
                    // handleUserChange is called.
                    10202 -> {
                        val subject = data?.optJSONObject("subject") ?: return
                        val toUid = subject.optInt("uid")
                        val mRole = subject.optInt("roleNew")
                        val oldUser = userCache.get(toUid)
                        val newUser = userCache.get(toUid)
                        newUser.role = mRole

                        handleUserChange(oldUser, newUser)
                    }

                    // Channel update. The subject is re-serialized and parsed into ChannelInfo,
                    // whose media SDK, key and name go to roomService. A parse failure is only
                    // printed.
                    10300 -> {
                        val subject = data?.optJSONObject("subject") ?: return
                        try {
                            val info = JsonHelper.getInstance().fromJson(JsonHelper.toJson(subject), ChannelInfo::class.java)
                            roomState.roomService?.setChannelInfo(info.mediaSdk, info.key, info.name)
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }

                    // Seat update. micList is parsed with Gson into SeatDTO entries, converted
                    // against userCache, then compared with the current seats in updateMicSeats. A
                    // message without micList is dropped.
                    10404 -> {
                        val subject = data?.optJSONObject("subject") ?: return
                        val seatMode = subject.optInt("seatMode")
                        val micListJson = subject.optJSONArray("micList") ?: return

                        // Parse micList
                        val list: List<SeatDTO> = gson.fromJson(micListJson.toString(), object : TypeToken<List<SeatDTO>>() {}.type)

                        // Convert SeatDTO to ObleRexSeatInfo using extension
                        val kSeats = list.map { it.toObleRexSeatInfo(userCache) }

                        updateMicSeats(kSeats, seatMode)
                    }

                    10500 -> {
                        val subject = data?.optJSONObject("subject") ?: return
                        // getInt throws when num is missing; the outer catch logs it and the gift
                        // is dropped.
                        val num = subject.getInt("num")
                        val giftJson = subject.optJSONObject("gift") ?: return
                        val gift = try {
                            JsonHelper.getInstance().fromJson(JsonHelper.toJson(giftJson), GiftInfo::class.java)
                        } catch (e: Exception) {
                            e.printStackTrace()
                            null
                        } ?: return

                        val fromUser = subject.optJSONObject("fromUInfo")?.let { UserJsonParser.parseUser(it, userCache) }
                        val toUser = subject.optJSONObject("toUInfo")?.let { UserJsonParser.parseUser(it, userCache) }
                        val propers = subject.optJSONObject("propers")

                        // Ensure gift has session
                        if (gift.session.isNullOrEmpty()) {
                            gift.session = propers?.optString("session")
                        }

                        handleGiftSent(gift, fromUser, toUser, num, propers)
                    }

                    // Kick notice; handleKickNotice acts only when uid is the local user.
                    10600 -> {
                        val subject = data?.optJSONObject("subject") ?: return
                        val uid = subject.optInt("uid")
                        val opUid = subject.optInt("opUid")
                        val sub = subject.optString("reason")

                        handleKickNotice(opUid, uid, sub)
                    }

                    10700 -> {
                        val subject = data?.optJSONObject("subject") ?: return
                        handleSystemMessage(subject)
                    }

                    // Periodic room stats. room_score goes to setRoomTime and userCnt to
                    // setOnlineCount, and missing fields become 0.
                    10800 -> {
                        val subject = data?.optJSONObject("subject") ?: return
                        val roomTime = subject.optLong("room_score")
                        roomState.roomCall?.setOnlineCount(subject.optInt("userCnt"))
                        roomState.roomCall?.setRoomTime(roomTime)
                    }

                    // Movie playback data is parsed through the same JSON round trip and forwarded
                    // to partyFeature as a MoviePlayEvent.
                    11000 -> {
                        val subject = data?.optJSONObject("subject") ?: return
                        try {
                            val playData = JsonHelper.getInstance().fromJson(JsonHelper.toJson(subject), MoviePlayData::class.java)
                            roomState.partyFeature?.sendMovieEvent(MovieEvent.MoviePlayEvent(playData))
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
                Log.e(TAG, "onPartyMessageCome error=$e")
            }
        }
    }

    // Connection Callback
    private val connectionCallback = ImStateObserver { action ->
        onRoomCallback(action)
    }

    // Room Join/Leave
    private fun joinImGroup(dto: JoinRoomDTO, data: ObleRexBean) {
        // groupId is set before the join completes, so getGroupId already returns the new ID while
        // the join is pending.
        groupId = dto.groupId
        // A failure with code 10013 is handled as a success. Any other failure goes through
        // handleJoinError with -1 and the SDK message, so the error dialog shows that message.
        ImGroupManager.getInstance().joinGroup(dto.groupId) { success, code, msg ->
            if (!success && code != 10013) {
                Logger.d(TAG, "join group fail,$msg")
                handleJoinError(-1, msg)
            } else {
                Logger.d(TAG, "join group success,${getGroupId()},code=$code,dto=$dto")
                handleJoinSuccess(dto, data)
            }
            Unit
        }
    }

    /**
     * Does nothing if no group was joined. Otherwise it quits the group and removes the message,
     * group and connection listeners added in handleJoinSuccess, so later events no longer reach
     * this client.
     */
    private fun leaveImGroup() {
        val gid = groupId ?: return
        Logger.d(TAG, "leaveImGroup")
        ImGroupManager.getInstance().quitGroup(gid)
        ImGroupManager.getInstance().unregisterListener(gid)
        ImGroupManager.getInstance().removeGroupListener(groupListener)
        ImConnectionManager.getInstance().removeConnectionListener(connectionCallback)
    }

    // Group Attributes
    private fun refreshRoomAttributes(attrs: Map<String, String>) {
        scope.launch {
        }
    }

    // Message Handling
    private fun handleJoinError(errorCode: Int, errorMsg: String?) {
        // Whatever the error code, the room is marked not joined and inactive before any dialog
        // appears.
        roomState.roomService?.setHadJoinedRoom(false)
        globalDataCenter.isActive.value = false

        // Wrong or missing password. If room info exists, a toast appears only on a repeated join
        // (joinRoomCount above 1). It says the password changed when one is saved for this room,
        // or asks for re-entry otherwise. The password dialog then rejoins with the entered
        // password, or leaves the room when the field is left empty. Without room info nothing is
        // shown.
        if (errorCode == 6110008) {
            val roomBean = globalDataCenter.info.value
            if (roomBean != null) {
                val joinStatus = roomDataCenter.joinStatus.value
                if (joinStatus.joinRoomCount > 1) {
                    val roomPassword = KRoomPrefs.getInstance().getOblerexPassword(roomBean.roomId)
                    if (roomPassword.isNotEmpty()) {
                        Toaster.showMessage(App.getInstance(), getString(R.string.password_has_change))
                    } else {
                        Toaster.showMessage(App.getInstance(), getString(R.string.oblerex_pwd_err_input_again))
                    }
                }
                dialogHolder.showEditPsw { pwd ->
                    if (!pwd.isNullOrEmpty()) {
                        roomState.roomService?.joinRoom(roomBean, pwd, false)
                    } else {
                        roomState.leaveRoom()
                    }
                }
            }
        } else if (errorCode == 6110009) {
            // Room full; the dialog's action leaves the room.
            dialogHolder.showDialog(getString(R.string.oblerex_is_full)) { roomState.leaveRoom() }
        } else {
            // Any other code, including the -1 from group events, shows errorMsg or the default
            // error text, then leaves.
            dialogHolder.showDialog(errorMsg ?: getString(R.string.error)) { roomState.leaveRoom() }
        }
    }

    private fun handleJoinSuccess(dto: JoinRoomDTO, data: ObleRexBean) {
        // The previous join status is read before the room values are replaced, because its
        // joinTime measures how long this join took. Example: a joinTime 1000 ms before now
        // reports a successful entry of 1000 ms, and a joinTime of 0 reports nothing.
        val lastStat = roomDataCenter.joinStatus.value
        roomDataCenter.room.value = data
        globalDataCenter.info.value = data

        if (lastStat.joinTime > 0L) {
            statTracker.trackLuckyGiftFloatEnterRoom()
            statTracker.trackEnterPartyRoomResult(true, (System.currentTimeMillis() - lastStat.joinTime).toInt(), 0)
        }

        val e = ObleRexSimpleInfo().apply {
            roomId = data.roomId
            name = data.roomName
            type = data.type
            owner = data.owner
            picUrl = data.picUrl
        }

        roomState.roomCall?.updateRoomInfo(e)

        // Stores the room sequence, or 0 when roomCall is null, together with the enter source.
        KRoomPrefs.getInstance().saveRoomEntry(
            roomState.roomCall?.partySeq ?: 0,
            roomDataCenter.enterSource
        )

        roomState.roomService?.setHadJoinedRoom(true)
        globalDataCenter.isActive.value = true

        roomState.roomPlayer?.onRoomJoined(true)
        roomState.roomCall?.fetchRoomSoundEffects()

        // Builds the local user from the join response's user info and pushes it to roomCall.
        val kUser = ObleRexUser.fillFromUserInfo(ObleRexUser(), dto.userInfo.toUserInfo())
        roomState.roomCall?.updateUserInfo(kUser)

        scope.launch {
        }

        // Start Heartbeat
        startHeartbeat((dto.heartbeat * 1000L).coerceAtLeast(30000L), data.roomId)

        // Subscribe Attributes
        subscribeGroupAttributes()

        // Adds the server's system text from the join response as a chat line of type 7.
        roomState.roomCall?.addMessage(
            ChatMessage(null, null, dto.systemMsg, 7)
        )

        // Listeners are registered last, after the room state is published, so incoming messages
        // find the room data already in place.
        ImGroupManager.getInstance().registerListener(dto.groupId, messageListener)
        ImGroupManager.getInstance().addGroupListener(groupListener)
        ImConnectionManager.getInstance().addConnectionListener(connectionCallback)
    }

    /**
     * The role-change notice needs both users, but roomCall is told of the change even when either
     * is null.
     */
    private fun handleUserChange(oldUser: ObleRexUser?, newUser: ObleRexUser?) {
        if (oldUser != null && newUser != null) {
            RoleChangeNotifier(dialogHolder).notifyRoleChange(oldUser, newUser)
        }
        roomState.roomCall?.onUserInfoChanged(oldUser, newUser)
    }

    /**
     * Does the same state reset as a join error, plus roomCall.onRoomError, then shows a
     * connect-failed dialog whose action leaves the room. It is reached from an API join failure
     * and from heartbeat code 30002.
     */
    private fun handleConnectFailed() {
        roomState.roomCall?.onRoomError()
        roomState.roomService?.setHadJoinedRoom(false)
        globalDataCenter.isActive.value = false
        dialogHolder.showDialog(getString(R.string.connect_failed)) { roomState.leaveRoom() }
    }

    private fun handleGiftSent(
        gift: GiftInfo,
        fromUser: ObleRexUser?,
        toUser: ObleRexUser?,
        giftCount: Int,
        msgBody: JSONObject?
    ) {
       fromUser ?: return
       // A missing recipient becomes an empty ObleRexUser, so the chat line and players always get a
       // non-null target. A missing sender drops the gift entirely.
       val toUserObj = toUser ?: ObleRexUser()

       // specificFlag is 0 when the body has no uids. With uids present, it is 1 when is_multi is
       // the string "1" and 2 otherwise. Example: a non-empty uid list with is_multi "1" gives 1;
       // the same list with is_multi "0" gives 2.
       val uidsStr = msgBody?.optString("uids")
       val uids = (uidsStr ?: "").parseIdList()
       val isMultiSend = uids.isNotEmpty() && msgBody?.optString("is_multi") == "1"
       val specificFlag = if (uids.isNotEmpty()) if (isMultiSend) 1 else 2 else 0

       // Show in chat
       val content = String.format(
           Locale.US, getString(R.string.send_gift_to),
           fromUser.displayName, toUserObj.displayName, gift.name, giftCount
       )

       // A type 5 chat line that carries the gift session, count, name, image and specificFlag.
       val gsmMsg = ChatMessage(
           fromUser,
           toUserObj,
           content,
           5,
           gift.session,
           giftCount,
           gift.name,
           gift.image,
           specificFlag
       )
       roomState.roomCall?.addMessage(gsmMsg)

       // Play Animation
       val mLuckyAwardRate = msgBody?.optString("lucky_award_rate")

       // Check if the room is active or I am involved
       val roomActive = roomDataCenter.roomActive.value
       // The local user counts as involved when sending or receiving. When roomCall is null,
       // selfId falls back to 0.
       val amInvolved = (fromUser.uid == (roomState.roomCall?.selfId ?: 0)) ||
           (toUserObj.uid == (roomState.roomCall?.selfId ?: 0))
       val shouldPlay = roomActive || amInvolved

       // Only the complex path can set jaDialogShow. It stays false when playback is skipped or
       // the old path runs.
       var jaDialogShow = false
       if (shouldPlay) {
           if (gift.resourceNew.isNullOrEmpty()) {
               // Old gift path
               GiftManager.getInstance().loadGiftResource(gift, false)
           } else {
               // Complex gift path
               jaDialogShow = GiftEffectPlayer().sendGift(fromUser, toUserObj, gift, giftCount, specificFlag, uids)
           }
       }

       // roomPlayer is told of every gift that has a sender, even when local playback was skipped.
       roomState.roomPlayer?.sendGift(fromUser, toUserObj, gift, giftCount, specificFlag, uids, jaDialogShow, mLuckyAwardRate)
    }

    private fun handleSystemMessage(subject: JSONObject) {
        // msg_type selects the action. When msg_area is non-empty, the body is read one level
        // deeper, under msg_body.msgArea.
        val subType = subject.optInt("msg_type")
        val areaMsg = subject.optString("msg_area")
        var msgBody: JSONObject? = null

        if (!areaMsg.isNullOrEmpty()) {
             msgBody = subject.optJSONObject("msg_body")?.optJSONObject("msgArea")
        } else {
             msgBody = subject.optJSONObject("msg_body")
        }

        when (subType) {
            1 -> {
                 // optString returns an empty string for a missing key, so text is null only when
                 // msgBody is null; an empty text is still toasted.
                 val text = msgBody?.optString("text")
                 if (text != null) {
                    Toaster.showMessage(App.getInstance(), text)
                 }
            }
            33 -> { // Lucky Gift Notice
                 // Parsed with the shared Gson instance into LuckyGiftNoticeBean and set as the
                 // room notice.
                 val notice = gson.fromJson(msgBody.toString(), LuckyGiftNoticeBean::class.java)
                 roomState.roomCall?.setRoomNotice(notice)
            }
            4 -> { // Upgrade
                 val link = msgBody?.optString("link") ?: ""
                 val msgStr = msgBody?.optString("text") ?: ""
                 // The link opens in a browser only after confirmation and only when it is
                 // non-empty. NEW_TASK is needed because the activity is started from the
                 // application context. runCatching swallows a start failure, such as no app being
                 // able to handle the link.
                 dialogHolder.showDialog(msgStr, getString(R.string.upgrade), true) { confirmed ->
                     if (confirmed && link.isNotEmpty()) {
                         runCatching {
                             App.getInstance().startActivity(
                                 Intent(Intent.ACTION_VIEW, Uri.parse(link))
                                     .addCategory(Intent.CATEGORY_BROWSABLE)
                                     .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                             )
                         }
                     }
                 }
            }
            // Types 6 and 5 add system chat lines of type 7 and type 6 respectively.
            6 -> {
                 val text = msgBody?.optString("text")
                 if (text != null) {
                    roomState.roomCall?.addMessage(ChatMessage(null, null, text, 7))
                 }
            }
            5 -> {
                 val text = msgBody?.optString("text")
                 if (text != null) {
                    val message = ChatMessage(null, null, text, 6)
                    roomState.roomCall?.addMessage(message)
                 }
            }
            100 -> { // Chat
                 // Left-to-right marks, right-to-left overrides, ideographic spaces and em spaces
                 // are stripped from the chat text. Sender and recipient are parsed from the
                 // subject, and either may be null.
                 val text = msgBody?.optString("text")?.replace("\u200E", "")?.replace("\u202E", "")?.replace("\u3000", "")?.replace("\u2003", "")
                 val from = subject.optJSONObject("from")?.let { UserJsonParser.parseUser(it, userCache) }
                 val to = subject.optJSONObject("to")?.let { UserJsonParser.parseUser(it, userCache) }
                 roomState.roomCall?.addMessage(ChatMessage(from, to, text, 0))
            }
        }
    }

    /**
     * Finds the local user's seat before and after the update by matching uid against selfId,
     * which is 0 when roomCall is null.
     */
    private fun updateMicSeats(micList: List<ObleRexSeatInfo>?, seatMode: Int) {
        // Find my seat in the current seat list
        var wasOnSeat = false
        var wasMicOpen = false
        for (seat in roomDataCenter.seats.value) {
            if (seat.uid == (roomState.roomCall?.selfId ?: 0)) {
                wasMicOpen = !seat.mute
                wasOnSeat = true
                break
            }
        }

        // Find my seat in the new seat list
        var newIndex = -1
        var micOpenNow = false
        if (micList != null) {
            for ((index, seat) in micList.withIndex()) {
                if (seat.uid == (roomState.roomCall?.selfId ?: 0)) {
                    micOpenNow = !seat.mute
                    newIndex = index
                    break
                }
            }
        }

        // If the user was seated and is now absent, seat -1 is reported. If still seated and the
        // server turned the mic off or on, a toast appears and setMuteSelf mirrors the new state.
        // If newly seated, the index is reported, the 1-based seat number is toasted (index 2
        // shows seat 3), and RECORD_AUDIO is requested through the dialog host's fragment.
        if (wasOnSeat) {
            if (newIndex == -1) {
                roomState.movieFeature?.onMyCurrentSeatChanged(-1)
            } else if (wasMicOpen && !micOpenNow) {
                Toaster.showText(App.getInstance(), R.string.mic_voice_be_closed)
                roomState.roomService?.setMuteSelf(true)
            } else if (!wasMicOpen && micOpenNow) {
                Toaster.showText(App.getInstance(), R.string.mic_voice_be_open)
                roomState.roomService?.setMuteSelf(false)
            }
        } else if (newIndex != -1) {
            roomState.movieFeature?.onMyCurrentSeatChanged(newIndex)
            Toaster.showMessage(App.getInstance(), StringUtils.format(App.getResString(R.string.seat_no_toast), newIndex + 1))
            dialogHolder.fragment?.let {
                PermissionExtKt.requestFragmentPermissions(it, "android.permission.RECORD_AUDIO").request(null)
            }
        }

        // Once the local user holds a seat, any pending seat application state is reset to 0.
        if (newIndex != -1 && roomDataCenter.applyState.value != 0) {
            roomState.movieFeature?.setApplySeatStatus(0)
        }
        // The seat mode from the message is always forwarded, even when the local seat did not
        // change.
        roomState.movieFeature?.onSeatModeChange(seatMode)

        // The list is copied into a new ArrayList before it goes to movieFeature; a null list
        // sends an empty one.
        val seats = ArrayList<ObleRexSeatInfo>()
        if (micList != null) {
            for (i in micList.indices) {
                seats.add(micList[i])
            }
        }
        roomState.movieFeature?.onSeatInfo(seats)
    }

    // User Events
    private fun handleUserEnter(user: ObleRexUser?) {
        user ?: return
        // The entrance effect is queued only when the room is active, the effect switch is on and
        // the lookup returns a non-empty path; the !! calls rely on hasEntrance. Level 0 keeps the
        // effect's own priority, levels 1 and 2 set it to 2 and 3, and any other level queues
        // nothing.
        val effectEnabled = roomDataCenter.effectSwitch.value
        val entrance = EffectRepository.getInstance().getEffect(user.properties.carId, user.properties.carLevel)
        val hasEntrance = !entrance?.path.isNullOrEmpty()

        if (roomDataCenter.roomActive.value && hasEntrance && effectEnabled) {
            when (user.properties.carLevel) {
                0 -> roomState.roomCall?.addEnterEffects(entrance!!)
                1 -> {
                    entrance!!.priority = 2
                    roomState.roomCall?.addEnterEffects(entrance)
                }
                2 -> {
                    entrance!!.priority = 3
                    roomState.roomCall?.addEnterEffects(entrance)
                }
            }
        }

        // The flow-window effect uses carLevel + 1 for levels 0 to 2, and only while the room is
        // active. The enter chat line below is added in every case.
        if (roomDataCenter.roomActive.value) {
            when (user.properties.carLevel) {
                0 -> roomState.roomCall?.addFlowWindowEffects(FlowWindowEffect(user, 1))
                1 -> roomState.roomCall?.addFlowWindowEffects(FlowWindowEffect(user, 2))
                2 -> roomState.roomCall?.addFlowWindowEffects(FlowWindowEffect(user, 3))
            }
        }

        val message = ChatMessage(user, null, getString(R.string.who_enter_room), 9)
        roomState.roomCall?.addMessage(message)
    }

    private fun handleKickNotice(opUid: Int, uid: Int, sub: String?) {
        val mUid = App.getInstance().userId
        // Only a kick aimed at the local user is acted on. When the operator is also the local
        // user, the self-exit text replaces the reason, and an empty reason falls back to the
        // locked tip.
        if (uid == mUid) {
            var msg = sub
            if (opUid == uid && uid == App.getInstance().userId) {
                msg = getString(R.string.log_out_room_by_self)
            }
            roomState.roomCall?.kickUser(
                if (msg.isNullOrEmpty()) getString(R.string.me_be_locked_tip) else msg
            )
        }
    }

    // Packet Callbacks
    private fun onRoomCallback(action: Any?) {
        if (action == null) {
             scope.launch {
             }
        }
    }

    // Public API
    fun leaveRoom() {
        // Stops the heartbeat, which also reports the sent-text count, quits the IM group and
        // clears the seq filter.
        Logger.d(TAG, "leaveRoom")
        stopHeartbeat()
        leaveImGroup()
        seqByType.clear()
    }

    fun leaveSeat() {
        scope.launch {
             // Leaves the mic through the API with the room sequence, 0 and the local user id;
             // failures are ignored.
             val res = partyApi.quitMic(
                 roomState.roomCall?.partySeq ?: 0,
                 0, App.getInstance().userId
             )
             res.onFailure { }
        }
    }

    fun linkService(room: ObleRexBean, t: String?, k: String?) {
         // A join already in flight makes further calls return at once. A success whose body has
         // data continues into joinImGroup, and a success without data stops there. An API failure
         // goes to handleConnectFailed, and thrown exceptions are only printed.
         if (linkJob?.isActive == true) return
         linkJob = scope.launch {
             try {
                 val res = partyApi.joinRoom(room.roomId, t, k)
                 res.onSuccess { it.body.data?.let { dto -> joinImGroup(dto, room) } }.onFailure { handleConnectFailed() }
             } catch (e: Exception) { e.printStackTrace() }
         }
    }

    fun updateUserInfo(userInfo: UserInfo) {
        // Merges userInfo into the cached user, or into a new one, and stores it under its uid so
        // getUser and the parsers see the update.
        val cachedUser = userCache.get(userInfo.uid) ?: ObleRexUser()
        ObleRexUser.fillFromUserInfo(cachedUser, userInfo)
        userCache.put(cachedUser.uid, cachedUser)
    }

    fun destroy() {
        scope.cancel()
    }

    /**
     * Fetches a page of online users; the result is discarded.
     */
    fun requestOnlineUsers(mode: Int, page: Int) {
        scope.launch {
            val res = partyApi.getOnlineUserList(
                roomState.roomCall?.partySeq ?: 0, mode, page
            )
            res.onSuccess { }.onFailure { }
        }
    }

    /**
     * Forwards to the private suspend overload with the arguments reordered: giftIDOrItem is
     * passed as roomType, giftArea as status, and pd as the item record.
     */
    fun sendGift(giftIDOrItem: Int, giftItem: GiftItem, giftCount: Int, toUID: Int, pd: GiftPayload, giftArea: Int) {
         scope.launch {
             sendGift(pd, giftArea, giftItem, toUID, giftIDOrItem, giftCount)
         }
    }

    fun sendTextMessage(mentionedUser: ObleRexUser?, content: String) {
        // Returns without sending when the local user is not in userCache, because every sender
        // field is read from that entry.
        val myInfo = getUser(App.getInstance().userId) ?: return

        // The subject uses sub_type 10700 and msg_type 100, the shape handleSystemMessage treats
        // as a chat line. It is wrapped in an outer object with type 20002.
        val subJson = JSONObject().apply {
            put("sub_type", 10700)
            put("msg_type", 100)
            put("from", JSONObject().apply {
                put("uid", myInfo.uid)
                put("nick", myInfo.nick)
                put("headImg", myInfo.avatar)
                put("userLv", myInfo.properties.userLv)
                put("richLv", myInfo.properties.richLv)
                put("chatSkinUrl", myInfo.properties.chatSkinUrl)
            })
            if (mentionedUser != null) {
                put("to", JSONObject().apply {
                    put("uid", mentionedUser.uid)
                    put("nick", mentionedUser.nick)
                    put("headImg", mentionedUser.avatar)
                })
            }
            put("msg_body", JSONObject().apply {
                put("text", content)
            })
        }

        val json = JSONObject().apply {
            put("subject", subJson)
            put("type", 20002)
        }

        val manager = ImMessageSender.getInstance().getMessageManager()
        // Sent as a custom message to the current group, excluded from unread counts.
        // onMessageSent receives the send result.
        val message = manager.createCustomMessage(" ".toByteArray(), "", json.toString().toByteArray())
        message.setExcludedFromUnreadCount(true)

        ImMessageSender.getInstance().sendMessageWithDelay(message, null, groupId, 2) { state, packet, code ->
            onMessageSent(state, packet, code)
        }
    }

    private fun onMessageSent(state: Int, message: ChatPacket?, errCode: Int) {
        // State 100 counts as sent and increments textMsgCount, which stopHeartbeat reports at the
        // end of the session.
        if (state == 100) {
            roomDataCenter.textMsgCount = roomDataCenter.textMsgCount + 1
        }
        Logger.d(TAG, "send text ,message= $message , errorCode = $errCode")
    }

    fun applySeat(seatIdx: Int) {
        scope.launch {
            // Seat mode 0 joins the mic at seatIdx, and any other mode switches to that seat;
            // failures are ignored.
            if (roomDataCenter.seatMode.value == 0) {
                 val resp = partyApi.joinMic(
                     roomState.roomCall?.partySeq ?: 0, seatIdx, 0, 0, App.getInstance().userId
                 )
                 resp.onFailure { }
            } else {
                 val resp = partyApi.switchMic(
                     roomState.roomCall?.partySeq ?: 0, seatIdx, 0, 0, App.getInstance().userId
                 )
                 resp.onFailure { }
            }
        }
    }

    /**
     * Sets a seat's lock state through the API, using the room sequence.
     */
    fun setSeatLock(seat: Int, lockState: Int) {
        scope.launch {
             val resp = partyApi.lockMic(
                 roomState.roomCall?.partySeq ?: 0, seat, lockState
             )
             resp.onFailure { }
        }
    }

    /**
     * Blocks or unblocks a user in the current room by sending 1 or 0.
     */
    fun blockUser(userId: Int, isBlocked: Boolean) {
         scope.launch {
             val resp = partyApi.blockade(
                 roomState.getRoomId(), userId, if (isBlocked) 1 else 0
             )
             resp.onSuccess { }.onFailure { }
        }
    }

    // Heartbeat & Attributes
    private fun startHeartbeat(heartbeatInterval: Long, roomId: Int) {
        // Only one heartbeat runs at a time. Inside launch the call has a CoroutineScope receiver,
        // so it resolves to the suspending extension loop below, which runs on Dispatchers.IO, and
        // not to this method.
        if (heartbeatJob?.isActive == true) return
        heartbeatJob = scope.launch(Dispatchers.IO) {
            startHeartbeat(heartbeatInterval, roomId)
        }
    }

    /**
     * Cancels the heartbeat and pending jobs, then reports textMsgCount when it is positive. That
     * report runs on scope, so it is lost if destroy has already run.
     */
    private fun stopHeartbeat() {
        heartbeatJob?.cancel()
        heartbeatJob = null
        pendingJob?.cancel()
        pendingJob = null

        // Report the number of text messages sent in this session
        if (roomDataCenter.textMsgCount > 0) {
             scope.launch {
                  val res = partyApi.userRoomText(
                      roomState.roomCall?.partySeq ?: 0,
                      roomDataCenter.textMsgCount
                  )
                  res.onSuccess { }
             }
        }
    }

    private fun subscribeGroupAttributes() {
        // Fetches the current group attributes once after joining; later changes arrive through
        // groupListener.
        val gid = groupId ?: return
        ImGroupManager.getInstance().getGroupAttributes(gid) { attrs ->
             refreshRoomAttributes(attrs)
             Unit
        }
    }

    // Helpers
    fun getGroupId() = groupId
    fun getRoomState() = roomState
    fun getStatTracker() = statTracker
    fun getGson() = gson
    fun getRoomDataCenter() = roomDataCenter
    fun getUserCache() = userCache
    fun getPartyApi() = partyApi
    fun joinGroup(dto: JoinRoomDTO, room: ObleRexBean) = joinImGroup(dto, room)
    fun joinError(errorCode: Int, errorMsg: String?) = handleJoinError(errorCode, errorMsg)
    fun getUser(uid: Int): ObleRexUser? = userCache.get(uid)

    /**
     * Builds the gift params JSON: session from item.version, easy_gift_giving "1" when the mapped
     * status is not 0, uids from item.tag when it is set, and is_multi from item.giftName.
     */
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
        // A positive targetUid is sent alone. Otherwise item.tag is sent with "|" turned into
        // commas (for example 1|2 becomes 1,2), or an empty string when there is no tag.
        val uidsStr = if (targetUid > 0) targetUid.toString() else item.tag?.replace("|", ",") ?: ""
        // type is 0 for rank 0 and 1 otherwise; mode is 0 when the mapped status is 0 and 1
        // otherwise.
        val type = if (item.rank == 0) 0 else 1
        val paramsStr = giftParams.toString()
        val mode = if (isSend) 0 else 1
        val status2 = mappedStatus
        val result = partyApi.sendGift(roomType, giftId, quantity, uidsStr, paramsStr, type, item.rank, mode, status2)
        result.onSuccess {
        }.onFailure {
        }
        // The Retry action is sent after the call, whatever its outcome.
        roomState.sendEvent(PartyAction.Retry.INSTANCE)
    }

    /**
     * Waits one interval before each heartbeat, so the first beat goes out one interval after
     * joining. The loop runs until the coroutine is cancelled.
     */
    suspend fun CoroutineScope.startHeartbeat(interval: Long, roomType: Int) {
        while (this.isActive) {
            delay(interval)
            val res = partyApi.heartbeat(roomType)
            res.onFailure {
                val t = it.error.throwable
                // Error code 30002 ends the heartbeat on the main thread
                if (isApiException(t) && (t as ApiException).code == 30002) {
                    // The switch runs in a child coroutine on Main. stopHeartbeat there cancels
                    // heartbeatJob, which ends this loop at its next suspension.
                    launch {
                        withContext(Dispatchers.Main) {
                            handleConnectFailed()
                            stopHeartbeat()
                        }
                    }
                }
            }
            // Pending text counts are reported with roomType and reset to 0 only on success, so a
            // failed report is retried on the next beat.
            if (roomDataCenter.pendingCount() > 0) {
                partyApi.userRoomText(roomType, roomDataCenter.pendingCount()).onSuccess {
                    roomDataCenter.setCount(0)
                }
            }
        }
    }
}
