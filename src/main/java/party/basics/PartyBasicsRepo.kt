/*
 * Holds the per-room party logic on top of BaseRoomRepo, turning UI and server callbacks into
 * writes on roomData and roomDataCenter state, PartyAction events sent through sendEvent, and
 * emissions on the roomEvent flows. Five watchers started from init collect repository and state
 * flows in scope and update the room state as values arrive. Permission checks pass a role through
 * getSeatIndex and then look it up in two tables that share the keys 500, 400, 929 and 0. Many
 * actions branch on isUseLocal: the local path calls ObleRexJni, and the other path goes through
 * userCache. Sound effects move from the API list into tags while downloading, then into the
 * shared downloader cache, and playback counts feed back into the list order.
 */
package party.basics

import android.Manifest
import app.ext.requestFragmentPermissions

import android.text.TextUtils
import android.util.SparseArray
import android.util.SparseIntArray
import agora.RadioManager
import app.model.MsgItem
import app.party.mic.ChatMessageSender
import com.fensalin.joyparty.R
import com.fensalin.singlite.App
import com.fensalin.singlite.datacenter.bean.UserMark
import com.fensalin.singlite.deprecate.bean.party.RoomInfo
import com.fensalin.singlite.deprecate.bean.party.RoomNoticeConfig
import com.fensalin.singlite.deprecate.bean.user.UserInfo2
import com.fensalin.singlite.deprecate.bean.user.UserModel
import com.fensalin.singlite.function.party.models.AwardGotBean
import com.fensalin.singlite.function.party.models.FlowWindowEffect
import com.fensalin.singlite.function.party.models.PartyBannerBean
import com.fensalin.singlite.function.party.models.Recharge1stAwardBean
import com.fensalin.singlite.function.party.models.RewardTask
import com.fensalin.singlite.function.party.models.RoomSoundEffect
import com.fensalin.singlite.function.party.models.RoomTheme
import com.fensalin.singlite.function.party.models.toPartyUserBean
import com.fensalin.singlite.function.party.room.PartyDialogHolder
import com.fensalin.singlite.function.party.room.showConfirmDialog
import com.fensalin.singlite.haloapplication.JoyBean
import com.fensalin.singlite.jniuse.ObleRexJni
import app.im.repo.ConversationRepository
import app.gift4.GiftAnimManager
import app.party.emoji.PartyAnimItem
import app.party.emoji.PartyEmoji
import app.party.emoji.PartyItem
import app.party.emoji.RandomNumItem
import app.party.emoji.StickerResources.resolveStickerRes
import app.party.emoji.PartyEmojiKt.toResourcePair
import app.bottombar.BottomBarGuide
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.util.LogUtil
import zp.ResultUtils
import network.ApiResult
import task.queue.Prioritized as RoomNotice
import party.api.PartyApiService
import party.api.PartyApiServiceProvider
import party.api.PartyService
import party.api.RoomService
import party.api.RoomServiceProvider
import room.api.PartyRepository
import app.party.event.PartyAction
import app.party.event.PartyRoomStore
import app.party.state2.PartyStateHolder
import app.party.state2.PartyViewModel
import app.analytics.PartyTypes
import download.ImageUrlResolver
import download.Mp3ResDownloader
import app.datacenter.dao.UserMarkDao
import app.ext.getStringRes
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import com.fensalin.singlite.function.party.room.showConfirmDialog

class PartyBasicsRepo(
    dataStore: PartyViewModel,
    globalDataCenter: PartyStateHolder,
    roomEvent: PartyRoomStore,
    dialogHolder: PartyDialogHolder,
) : BaseRoomRepo(dataStore, globalDataCenter, roomEvent, dialogHolder) {

    companion object

    /**
     * The 3-second re-enable timer started by sendEmoji; while it is active, further sendEmoji
     * calls are ignored.
     */
    private var emojiJob: Job? = null

    private val partyRepo: PartyRepository = PartyRepository.create2()
    private val partyApi: PartyApiService = PartyApiServiceProvider.createPartyApiFromContext()
    private val roomService: RoomService = RoomServiceProvider.createRoomServiceFromContext()
    private val roomRepo: ConversationRepository = ConversationRepository.getInstance()
    /**
     * Local store of UserMark rows; the sound-effect guide code writes its marks through it.
     */
    private val partyDataSource: UserMarkDao = App.getInstance().database.userMarkDao()
    /**
     * Created on first use and returned by getSoundEffectCache, so state checks, downloads and
     * playback all share one downloader and its cache.
     */
    private val bannerCache by lazy {
        Mp3ResDownloader()
    }
    /**
     * Each list holds the action modes a role may use, and canUseEffect tests the mode passed by
     * the canUse* wrappers with contains. The full list allows every mode from 1 to 9.
     */
    private val seatOrderFull: ArrayList<Int> = arrayListOf(
        1, 2, 3,
        4, 5, 6,
        7, 8, 9,
    )
    /**
     * Same as the full list without 6, so role 400 always fails canUseEffectX.
     */
    private val seatOrderMedium: ArrayList<Int> = arrayListOf(
        1, 2, 3,
        4, 5,
        7, 8, 9,
    )
    /**
     * Holds only 5, 8 and 9, so role 929 can pass canUseEffectT, canUseEffectP and canUseEffectV
     * and no other check.
     */
    private val seatOrderSmall: ArrayList<Int> = arrayListOf(5, 8, 9)

    // Action ids allowed for each role
    private val seatOrderByMode = SparseArray<List<Int>>().apply {
        // Keys must match seatCountByMode. canUseEffect reads this array only after confirming the
        // role is a key there, so the lookup is non-null for these four roles. Role 0 gets an
        // empty list and so passes no check.
        put(500, seatOrderFull)
        put(400, seatOrderMedium)
        put(929, seatOrderSmall)
        put(0, emptyList())
    }

    // Rank of each role; a higher rank may act on a lower one
    private val seatCountByMode = SparseIntArray().apply {
        // Example: role 500 (rank 3) acting on role 400 (rank 2) gives 3 - 2 = 1 > 0, so it is
        // allowed; two roles of 400 give 0 and are refused.
        put(500, 3)
        put(400, 2)
        put(929, 1)
        put(0, 0)
    }


    override fun cancelScope() {
    }

    // The room state and role-list flow its handlers (SoundEffectsHandler, fetchRoleList) reach.
    internal val roomState: PartyViewModel get() = roomDataCenter

    internal val roleListFlow get() = roomEvent.roleList

    /**
     * Each monitor launches its own coroutine in scope, so this outer coroutine only starts them.
     * monitorHostMarkStatus receives this coroutine's scope, which makes its watcher a child of
     * this coroutine.
     */
    init {
        scope.launch {
            monitorTimer()

            monitorFocusStatus()
            monitorAvatarChanged()
            monitorHostMarkStatus(this)
            monitorMicroSeatStatus()
        }
    }



    /**
     * Sorts by the use count in effectIds, highest first, with missing counts taken as 0. Example:
     * counts A=3, B=1 and C absent give A, B, C. sortedWith is stable, so ties keep their list
     * order.
     */
    internal fun sortSoundEffects(list: List<RoomSoundEffect>) {
        roomData.soundEffects.value = list.sortedWith { v, v2 ->
            val realValue1 = (roomData.effectIds[v2] ?: 0)
            val realValue2 = (roomData.effectIds[v] ?: 0)
            compareValues(realValue1, realValue2)
        }
    }

    /**
     * Skips a url that is already present, so this method never adds duplicates. A fresh list is
     * assigned instead of changing the current one in place, so the state holder receives a new
     * value.
     */
    private fun addSoundEffectToList(url: String) {
        if (roomData.tags.value.contains(url).not()) {
            roomData.tags.value = ArrayList<String>().apply {
                addAll(roomData.tags.value)
                add(url)
            }
        }
    }

    /**
     * Only when the url is present, copies the list without it and assigns the copy; an unknown
     * url leaves the state untouched.
     */
    internal fun removeSoundEffectFromList(url: String) {
        if (roomData.tags.value.contains(url)) {
            roomData.tags.value = ArrayList<String>().apply {
                addAll(roomData.tags.value)
                remove(url)
            }
        }
    }


    /**
     * Runs fetchRoleList in the caller's scope rather than the repo's, so the request's lifetime
     * follows the caller.
     */
    fun fetchSeatInfo(
        scope: CoroutineScope,
        source: Int,
        target: Int,
        start: Int,
        end: Int,
    ) {
        scope.launch { fetchRoleList(source, target, start, end) }
    }

    /**
     * Starts from the current mark, or a new one with markCont 0 and time 0, sets markCont to 1
     * and stores it. Once userMark carries this value, monitorHostMarkStatus stops offering the
     * guide.
     */
    private fun addSoundEffectMarkCount() {
        scope.launch {
            val markInfo = roomData.userMark.value ?: UserMark(
                selfId, 2, 0, 0L
            )
            val newMark = markInfo.copy(markCont = 1)
            partyDataSource.insert(newMark)
        }
    }

    // Roles without an entry count as 929 for the host and as 0 otherwise
    private fun getSeatIndex(count: Int): Int {
        // Examples: a host with role 7 maps to 929, a non-host with role 7 maps to 0, and role 400
        // stays 400 for anyone.
        val hasValue = seatCountByMode.indexOfKey(count) >= 0
        val newCount = if (!hasValue && isHost) {
            929
        } else {
            count
        }
        return if (hasValue || isHost) newCount else 0
    }


    /**
     * Both roles are mapped with getSeatIndex and must be keys of seatCountByMode, otherwise the
     * result is false. Then the acting role's list must contain mode, and its rank must exceed the
     * rank looked up for target. Example: role 400 with mode 6 fails because its list lacks 6;
     * role 929 on target 0 with mode 5 passes with 1 - 0 = 1.
     */
    private fun canUseEffect(seat: Int, target: Int, mode: Int): Boolean {
        val realSeat = getSeatIndex(seat)
        val realTarget = getSeatIndex(target)
        val hasSeatCountValue = seatCountByMode.indexOfKey(realSeat) >= 0
        val hasTargetCountValue = seatCountByMode.indexOfKey(realTarget) >= 0
        return if (hasSeatCountValue && hasTargetCountValue) {
            val order = seatOrderByMode[realSeat]
            order.contains(mode) &&
                    seatCountByMode[realSeat] - seatCountByMode[target] > 0
        } else {
            false
        }
    }

    /**
     * Each wrapper here fixes the mode (4 here, then 7, 2, 5, 9, 6, 8, 1, 3). The wrappers with
     * target 0 only test the caller's role against rank 0. The default mySeatIndex is already
     * mapped, and mapping it again returns the same value. Example: role 929 fails here because
     * its list lacks 4.
     */
    fun canUseEffectAt(count: Int = this.mySeatIndex): Boolean {
        return canUseEffect(count, 0, 4)
    }

    fun canSendEmojiAt(count: Int = this.mySeatIndex, target: Int): Boolean {
        return canUseEffect(count, target, 7)
    }


    fun canUseEffectR(count: Int = this.mySeatIndex, target: Int): Boolean {
        return canUseEffect(count, target, 2)
    }

    fun canUseEffectT(count: Int = this.mySeatIndex, target: Int): Boolean {
        return canUseEffect(count, target, 5)
    }

    fun canUseEffectV(count: Int = this.mySeatIndex, target: Int): Boolean {
        return canUseEffect(count, target, 9)
    }

    fun canUseEffectX(count: Int = this.mySeatIndex, target: Int): Boolean {
        return canUseEffect(count, target, 6)
    }

    fun canUseEffectP(count: Int, target: Int): Boolean {
        return canUseEffect(count, target, 8)
    }

    fun canUseEffectQ(count: Int): Boolean {
        return canUseEffect(count, 0, 1)
    }

    fun canUseEffectZ(count: Int): Boolean {
        return canUseEffect(count, 0, 3)
    }

    /**
     * Maps the current user's role through getSeatIndex, so the result is always 500, 400, 929 or
     * 0.
     */
    val mySeatIndex: Int
        get() = getSeatIndex(roomData.selfUser.value.role)


    fun fetchRoomSoundEffects() {
        scope.launch {
            val result = partyApi.getHostSoundEffectList(partySeq)
            // ResultUtils.handle passes the API result to SoundEffectsHandler, which receives this
            // repo to write the results into room state.
            ResultUtils.handle(result, SoundEffectsHandler(this@PartyBasicsRepo))
        }
    }

    suspend fun fetchRoomThemes(): ApiResult<JoyBean<List<RoomTheme>>> {
        // Both the theme list request and the theme change send a seat count that
        // PartyTypes.getSeatCount derives from onlineCount.
        return partyApi.getRoomThemes(PartyTypes.getSeatCount(onlineCount))
    }

    suspend fun applyRoomTheme(themeId: Int): ApiResult<JoyBean<Any>> {
        return partyApi.changeTheme(themeId, partySeq, PartyTypes.getSeatCount(onlineCount))
    }

    fun getAdBanner() {
        scope.launch {
            val result = partyApi.getAdBanner(partySeq, 2)
            // A failure or an empty list leaves the current banners in place. The cast to Success
            // is reached only after isSuccess returns true.
            if (ResultUtils.isSuccess(result)) {
                val info = (result as ApiResult.Success<JoyBean<PartyBannerBean>>).value.data
                val list = info?.list
                if (!list.isNullOrEmpty()) {
                    roomData.banners.value = list
                }
            }
        }
    }

    fun getSoundEffectState(url: String): Int {
        // The cache is checked before tags, so a finished download reads 1 even while its url is
        // still in tags.
        return if (getSoundEffectCache().isCached(url)) {
            // 已下载
            1
        } else {
            if (roomData.tags.value.contains(url)) {
                // 已知，下载中
                2
            } else {
                // 未下载
                0
            }
        }
    }

    fun setSeatLock(seat: Int, lockState: Int) {
        // On the local path, the native layer applies the lock and the online count is refreshed
        // from its mic count. Otherwise userCache handles it, and nothing happens when userCache
        // is null.
        if (isUseLocal) {
            ObleRexJni.setSeatLock(seat, lockState)
            setOnlineCount(ObleRexJni.getMicCount())
        } else {
            userCache?.setSeatLock(seat, lockState)
        }
    }


    suspend fun fetchRewardTasks(): List<RewardTask> {
        // A null task list becomes an empty list.
        return PartyService.getPartyTask() ?: emptyList()
    }

    fun getAnonymousTopicName(): String {
        // A missing topicId counts as 0. Returns the name of the first topic whose value matches,
        // or an empty string when none matches or the matching name is null.
        val target = this.roomData.roomSettings.value?.properties?.topicId ?: 0
        this.roomData.anonymousTopics.value.forEach {
            if (it.value == target) {
                return it.name ?: ""
            }
        }
        return ""
    }

    suspend fun fetchAwardGot(id: Int, count: Int): AwardGotBean? {
        return PartyService.gotTaskReward(id, count)
    }

    fun getDisplayNameForUser(user: UserModel): String {
        // When onlineCount is not 5, the real avatar is returned. When it is 5, the current user
        // and users not in the anonymous list get fakeAvatar, and listed users get their avatar. A
        // null anonymousRepo counts as not listed, and a null result becomes empty.
        if (onlineCount != 5) {
            return user.avatar ?: ""
        }
        return (if (user.uid == selfId) {
            user.properties.fakeAvatar
        } else {
            val isAnonymous = mode.anonymousRepo?.isUidInList(user.uid) ?: false
            if (isAnonymous) {
                user.avatar
            } else {
                user.properties.fakeAvatar
            }
        }) ?: ""
    }

    fun getDisplayBulletinForUser(user: UserModel): String {
        // Same rules as getDisplayNameForUser, applied to nick and fakeNick.
        if (onlineCount != 5) {
            return user.nick ?: ""
        }
        return (if (user.uid == selfId) {
            user.properties.fakeNick
        } else {
            val isAnonymous = mode.anonymousRepo?.isUidInList(user.uid) ?: false
            if (isAnonymous) {
                user.nick
            } else {
                user.properties.fakeNick
            }
        }) ?: ""
    }

    fun sendEmptyEvent() {
        sendEvent(PartyAction.Cancel.INSTANCE)
    }

    fun pollEffectQueue(): BottomBarGuide? {
        return if (roomData.dialogQueue.isNotEmpty()) {
            roomData.dialogQueue.poll()
        } else {
            null
        }
    }

    fun hideUserCard() {
        sendEvent(PartyAction.SetFlag(false))
    }

    fun showUserCard() {
        sendEvent(PartyAction.SetFlag(true))
    }


    fun kickUser(reason: String) {
        // Leaves the voice channel first, then shows a dialog that cannot be dismissed; only its
        // action leaves the room.
        LogUtil.d("partyApiLog", "kick:$reason")
        mode.serviceRepo?.leaveChannel()
        dialogHolder.showConfirmDialog(
            content = reason,
            cancelable = false,
            action = { mode.leaveRoom() }
        )
    }

    private fun fillMsgNickname(msgItem: MsgItem) {
        // Sets the message note to the local image for the sender's chatSkinUrl when one already
        // resolves. It then calls checkNewMessageBubble to resolve the url asynchronously and
        // update messages already in the list. Senders without a skin url are left unchanged.
        val bubbleUrl = msgItem.fromUser?.properties?.chatSkinUrl
        if (bubbleUrl.isNullOrEmpty()) return
        val res = ImageUrlResolver.instance.resolveLocal(bubbleUrl)
        if (res != null) {
            msgItem.note = res
        }
        checkNewMessageBubble(bubbleUrl)
    }

    private fun getSoundEffectCache(): Mp3ResDownloader {
        return bannerCache
    }

    fun notifyEmojiChanged(type: Int, more: Int, players: List<UserModel>?) {
        sendEvent(PartyAction.SeatRange(type, more, players))
    }

    fun sendEmojiEffect(fromUser: UserModel, id: Int, type: Int, count: Int) {
        // Ids 1, 2 and 3 require type in 0..5, 0..2 and 0..1 respectively, id 4 requires count 0
        // to 999, ids 5 to 8 accept any type, and any other id yields null. Example: id 2 with
        // type 3, or id 4 with count 1000, gives null, so nothing is sent or shown.
        val item: PartyItem? = when (id) {
            1 -> if (type in 0..5) {
                PartyAnimItem(
                    id, "svga/emoji/emoji_sieve.svga", resolveStickerRes(id, type)
                )
            } else {
                null
            }

            2 -> if (type in 0..2) {
                PartyAnimItem(
                    id,
                    "svga/emoji/emoji_finger_guessing.svga",
                    resolveStickerRes(id, type)
                )
            } else {
                null
            }

            3 -> if (type in 0..1) {
                PartyAnimItem(
                    id,
                    "svga/emoji/emoji_coin.svga",
                    resolveStickerRes(id, type)
                )
            } else {
                null
            }

            4 -> if (count in 0..<1000) {
                RandomNumItem(
                    count, resolveStickerRes(id, type)
                )
            } else {
                null
            }

            5 ->
                PartyAnimItem(
                    id,
                    "svga/emoji/emoji_light.svga",
                    resolveStickerRes(id, type)
                )

            6 -> PartyAnimItem(
                id, "svga/emoji/emoji_leer.svga", resolveStickerRes(id, type)
            )

            7 ->
                PartyAnimItem(
                    id,
                    "svga/emoji/emoji_cry.svga",
                    resolveStickerRes(id, type)
                )

            8 ->
                PartyAnimItem(
                    id, "svga/emoji/emoji_flower.svga",
                    resolveStickerRes(id, type)
                )

            else -> null
        }
        // A valid item is emitted as an Emoji event and also added to chat as a subtype 13
        // message. Since 13 is not one of addMessage's special types, the message goes into
        // msgList.
        if (item != null) {
            sendEvent(PartyAction.Emoji(fromUser.uid, item))
            val msg = MsgItem(fromUser, null, "", 13)
            msg.payload = item
            fillMsgNickname(msg)
            addMessage(msg)
        }
    }

    fun onModeChanged(newMode: Int) {
        LogUtil.d("partyApiLog", "onModeChanged=$newMode")
        if (isUseLocal) {
            // This reads the old currentMode, which is updated only at the end, so entering or
            // leaving mode 5 clears the chat. Example: 3 to 5 and 5 to 3 clear it, but 3 to 4 does
            // not. Only the local path clears the mode cache and resets the seats.
            if (roomData.currentMode.value == 5 || newMode == 5) {
                roomData.msgList.clear()
                sendEvent(PartyAction.Resume.INSTANCE)
            }
            roomData.modeCache.clear()
            mode.seatRepo?.resetSeatsLocal()
        }
        roomData.currentMode.value = newMode
    }

    fun onRoomError() {
        LogUtil.d("partyApiLog", "onRoomError")
        // Copying keeps the other join fields and changes only roomError.
        roomData.joinStatus.value = roomData.joinStatus.value.copy(roomError = true)
        mode.serviceRepo?.leaveChannel()
    }

    fun onUserInfoChanged(user: UserModel?, sourceUser: UserModel?) {
        if (user == null) {
            return
        }
        val iterator = roomData.msgList.listIterator()
        while (iterator.hasNext()) {
            val msg = iterator.next()
            // Messages with no sender match uid 0. Every message from this user is updated.
            if ((msg.fromUser?.uid ?: 0) == user.uid) {
                msg.fromUser = user
                iterator.set(msg)
            }
        }
        // Only a change to the current user also refreshes selfUser.
        if (user.uid == selfId) {
            updateUserInfo(user)
        }
        sendEvent(PartyAction.Resume.INSTANCE)
        sendEvent(PartyAction.UserSelected(user, sourceUser))
    }

    fun addEnterEffects(effect: GiftAnimManager.AnimTask) {
        scope.launch {
            // Emitting inside a launched coroutine means callers never suspend; the window,
            // notice, award and special-effect methods below follow the same pattern.
            roomEvent.gameResult.emit(effect)
        }
    }

    fun playSoundEffect(url: String) {
        // Increments the use count of the effect with a matching resUrl, and sortSoundEffects
        // orders the list by that count. The count rises even when no local file exists. Any
        // playing effect is stopped first, so at most one effect plays through this path.
        val effect = roomData.effectIds.entries.firstOrNull { it.key.resUrl == url }?.key
        if (effect != null) {
            val count = roomData.effectIds[effect] ?: 0
            roomData.effectIds[effect] = count + 1
        }
        val file = getSoundEffectCache().getLocalFile(url)
        if (file != null && file.exists()) {
            RadioManager.getInstance().stopAllEffects()
            RadioManager.getInstance().playEffect(file.absolutePath)
        }
    }

    fun addFlowWindowEffects(effect: FlowWindowEffect) {
        scope.launch {
            roomEvent.windowEffect.emit(effect)
        }
    }

    fun addMessage(msg: MsgItem) {
        fillMsgNickname(msg)
        val content = msg.content
        if (content != null) {
            // Removes the left-to-right mark, the right-to-left override, the ideographic space
            // and the em space, in that order.
            val withoutLrm = Regex("\\u200E").replace(content, "")
            val withoutRlo = Regex("\\u202E").replace(withoutLrm, "")
            val withoutIdeoSpace = Regex("\\u3000").replace(withoutRlo, "")
            msg.content = Regex("\\u2003").replace(withoutIdeoSpace, "")
        }
        val type = msg.subType
        // Checked after stripping, so a type 6 message made only of those characters is dropped.
        if (type == 6 && TextUtils.isEmpty(msg.content)) {
            return
        }
        // Messages of these types go to the special message state instead of the list
        val isListMessage = when (type) {
            5, 9, 33 -> false
            12, 35 -> {
                // Types 12 and 35 from the logged-in user are dropped. From anyone else, including
                // a missing sender (uid 0), they become the special message.
                if ((msg.fromUser?.uid ?: 0) == App.getInstance().userId) {
                    return
                }
                false
            }
            else -> true
        }
        if (isListMessage) {
            roomData.msgList.add(msg)
            sendEvent(PartyAction.Resume.INSTANCE)
        } else {
            roomData.specialMsg.value = msg
        }
    }

    fun syncUserInfo(userInfo: UserInfo2) {
        userCache?.updateUserInfo(userInfo)
    }

    fun addSpecialEffects(effect: GiftAnimManager.AnimTask) {
        scope.launch {
            roomEvent.gameInfo.emit(effect)
        }
    }

    fun sendEmoji(item: PartyEmoji) {
        // While the previous timer is active the call is ignored, so emojis go out at most once
        // per 3 seconds, and emojiEnabled stays false until the timer ends.
        if (emojiJob?.isActive != true) {
            roomData.emojiEnabled.value = false
            val pair = toResourcePair(item)
            val params = HashMap<String, String>()
            params["emoji_id"] = item.id.toString()
            if (pair != null) {
                // The resource value is converted to Int and back to a string before it goes into
                // the tracking params.
                params[pair.first] = pair.second.toInt().toString()
            }
            ObleRexJni.trackEvent(0, 1, params)
            emojiJob = scope.launch {
                delay(3000L)
                roomData.emojiEnabled.value = true
            }
            // The send runs in its own coroutine, so the request does not wait for the 3-second
            // timer.
            scope.launch { roomService.sendEmoji(partySeq, item.id) }
        }
    }

    fun sendText(toUser: UserModel?, text: String, sessionId: String = "") {
        LogUtil.d("partyApiLog", "sendText,$text")
        // The Cancel event is sent only when the sender reports success.
        if (ChatMessageSender(userCache, isUseLocal).sendMessage(toUser, text, sessionId)) {
            sendEmptyEvent()
        }
    }

    fun setNoticeConfig(config: RoomNoticeConfig) {
        roomData.noticeConfig.value = config
    }

    fun setRecharge1stAward(award: Recharge1stAwardBean?) {
        scope.launch {
            roomEvent.firstRechargeAward.emit(award)
        }
    }

    fun setRole(uid: Int, role: Int) {
        LogUtil.d("partyApiLog", "setRole,uid=$uid,role=$role")
        // Role 10 asks for confirmation only when the user currently has role 400, while 2000 and
        // 3000 always ask. Without isUseLocal, only a confirmed 3000 has any effect, through
        // userCache.blockUser; every other role change needs the local native call.
        when (role) {
            10 -> {
                val user = getUserByUid(uid)
                if (user != null && user.role == 400) {
                    dialogHolder.showConfirmDialog(
                        content = getStringRes(R.string.cancel_admin_confirm),
                        showCancel = true,
                        action = { confirmed ->
                            if (confirmed && isUseLocal) {
                                ObleRexJni.setRole(uid, role)
                            }
                        }
                    )
                } else if (isUseLocal) {
                    ObleRexJni.setRole(uid, role)
                }
            }

            2000 -> dialogHolder.showConfirmDialog(
                content = getStringRes(R.string.ban_confirm_tip),
                showCancel = true,
                action = { confirmed ->
                    if (confirmed && isUseLocal) {
                        ObleRexJni.setRole(uid, role)
                    }
                }
            )

            3000 -> dialogHolder.showConfirmDialog(
                content = getStringRes(R.string.lock_dialog_tip),
                showCancel = true,
                action = { confirmed ->
                    if (confirmed) {
                        if (isUseLocal) {
                            ObleRexJni.setRole(uid, role)
                        } else {
                            userCache?.blockUser(uid, true)
                        }
                    }
                }
            )

            else -> if (isUseLocal) {
                ObleRexJni.setRole(uid, role)
            }
        }
    }

    fun setRoomNotice(notice: RoomNotice) {
        scope.launch {
            roomEvent.giftEffect.emit(notice)
        }
    }

    /**
     * Runs block once the microphone permission is granted; nothing runs without a room screen.
     */
    fun requestMicPermission(block: () -> Unit) {
        dialogHolder.fragment?.requestFragmentPermissions(Manifest.permission.RECORD_AUDIO)
            ?.request { allGranted, _, _ -> if (allGranted) block() }
    }

    fun setEffectSwitch(on: Boolean) {
        roomData.effectSwitch.value = on
    }

    fun setMuted(muted: Boolean) {
        LogUtil.d("partyApiLog", "setMuted=$muted")
        roomData.muted.value = muted
        RadioManager.getInstance().muteLocalAudio(muted)
    }

    fun showCard(ktvUserInfo: UserModel) {
        LogUtil.d("partyApiLog", "showCard,uid=${ktvUserInfo.uid}")
        if (onlineCount == 5 && ktvUserInfo.uid != selfId) {
            // anonymousRepo must be set while onlineCount is 5, or the !! throws. Outside mode 5,
            // for the current user, or for a uid in the anonymous list, the mini profile is shown
            // instead.
            val anonymousRepo = mode.anonymousRepo!!
            if (!anonymousRepo.isUidInList(ktvUserInfo.uid)) {
                dialogHolder.showUserCard(ktvUserInfo)
                return
            }
        }
        dialogHolder.showMiniProfile(ktvUserInfo)
    }

    fun selectUser(user: UserModel?) {
        // Runs only through runWhenLoggedIn, and the dialog is closed before ClearUser is sent.
        runWhenLoggedIn {
            dialogHolder.close()
            sendEvent(PartyAction.ClearUser(user))
        }
    }

    fun setUserList(list: List<UserModel>?) {
        // A null list is stored as an empty list.
        roomData.userList.value = list ?: emptyList()
    }

    fun setOnlineCount(count: Int) {
        roomData.onlineCount.value = count
    }

    fun changeBulletin(bulletin: String) {
        LogUtil.d("partyApiLog", "changeBulletin=$bulletin")
        ObleRexJni.updateRoomProfile(null, bulletin, 2)
    }

    fun setRoomStatus(status: Int) {
        roomData.roomStatus.value = status
    }

    fun changeMode(newMode: Int, extra: String?) {
        dialogHolder.close()
        LogUtil.d("partyApiLog", "changeMode=$newMode")
        ObleRexJni.changeMode(newMode, extra)
    }

    fun updateUserInfo(userInfo: UserModel) {
        LogUtil.d("partyApiLog", "updateUserInfo $userInfo")
        roomData.selfUser.value = userInfo.toPartyUserBean()
    }

    fun changeRoomName(name: String) {
        ObleRexJni.changeRoomName(name)
    }

    fun setRoomLevel(level: Int) {
        roomData.roomLevel.value = level
    }

    fun updateRoomInfo(roomInfo: RoomInfo) {
        LogUtil.d("partyApiLog", "updateRoomInfo $roomInfo")
        roomData.roomSettings.value = roomInfo
        val channel: CharSequence? = roomInfo.properties.channelName
        // Joins only when the new channel name is non-empty and differs from the engine's current
        // channel, so repeated updates with the same room info do not rejoin. When
        // joinChannelState is 3, the current channel is left before joining.
        if (!channel.isNullOrEmpty() && RadioManager.getInstance().channelName != roomInfo.properties.channelName) {
            if (roomData.joinStatus.value.joinChannelState == 3) {
                mode.serviceRepo?.leaveChannel()
            }
            RadioManager.getInstance().joinChannel(roomInfo.properties.channelName)
        }
    }

    fun checkCollectRoom() {
        // A partySeq of 0 skips the check. The user's own room is marked collected without a
        // request. Otherwise the result is applied only when the pair's second element is null, so
        // a failed check keeps the previous value.
        if (partySeq != 0) {
            if (getPartyId() == selfId) {
                roomData.collected.value = true
            } else {
                scope.launch {
                    val result = PartyService.checkRoomFocused(partySeq)
                    if (result.second == null) {
                        roomData.collected.value = result.first
                    }
                }
            }
        }
    }

    fun setRoomTime(time: Long) {
        roomData.roomTime.value = time
    }

    fun confirmSwitch(on: Boolean) {
        // ToggleRoomAction runs only when runWhenLoggedIn allows it; true focuses the room and
        // false unfocuses it.
        runWhenLoggedIn(ToggleRoomAction(on))
    }

    fun clearNewMessageCount() {
        roomData.newMessageCount.value = 0
    }

    fun consumeSoundEffectGuide() {
        scope.launch {
            val value = roomData.userMark.value
            // Writes markCont 1 with the current time only when there is no mark or its time is 0,
            // so an earlier timestamp is kept.
            if (value == null || value.markTime == 0L) {
                val mark = UserMark(selfId, 2, 1, System.currentTimeMillis())
                partyDataSource.insert(mark)
            }
        }
    }

    fun downloadSoundEffect(resUrl: String) {
        scope.launch {
            // The url enters tags before the download starts, so getSoundEffectState reports 2
            // while it runs. PartyDbCallback receives the url and this repo.
            addSoundEffectToList(resUrl)
            getSoundEffectCache().download(resUrl, PartyDbCallback(resUrl, this@PartyBasicsRepo))
        }
    }

    fun monitorTimer() {
        scope.launch {
            // Each count is compared with the previous popularity value before overwriting it.
            // Example: going from 3 to 5 sets talriLix to 1, and a repeat of 5 sets it back to 0.
            roomRepo.unreadCountFlow.collectLatest {
                roomDataCenter.talriLix.value =
                    if (it.toInt() > roomDataCenter.popularity.value.toInt()) {
                        1
                    } else 0
                roomDataCenter.popularity.value = it.toInt()
            }
        }
    }

    fun monitorFocusStatus() {
        scope.launch {
            partyRepo.focusState.collect {
                // Only focus changes for this room's partySeq are applied, and they are written to
                // isPrivate.
                if (it.rid == partySeq) {
                    roomDataCenter.isPrivate.value = it.focused
                }
            }
        }
    }

    fun monitorAvatarChanged() {
        scope.launch {
            partyRepo.changePicState.collect { data ->
                data.response_data?.run {
                    if (rid == partySeq) {
                        roomDataCenter.run {
                            roomInfo.value?.setPicUrl(pic_url)
                        }
                        sendEvent(PartyAction.SetCover(pic_url))
                    }
                }
            }
        }
    }

    fun monitorHostMarkStatus(scope: CoroutineScope) {
        scope.launch {
            // Pairs host state with the user mark, so the check reruns when either changes. The
            // guide, the Ready event, the talriLix flag and the mark write happen only when the
            // current user is host and the mark is missing or has markCont 0. The watcher is then
            // cancelled, while for a non-host user it keeps watching.
            roomDataCenter.hostUiState.combine(roomDataCenter.userMark) { s1, s2 -> s1 to s2 }.collectLatest {
                val user = it.first.host
                if (user?.getUid() == selfId) {
                    val mark = it.second
                    if (mark == null || mark.markCont == 0) {
                        roomDataCenter.bottomBarGuides.offer(
                            BottomBarGuide(
                                1,
                                R.string.room_effect_guide.getStringRes(),
                                2
                            )
                        )
                        sendEvent(PartyAction.Ready.INSTANCE)
                        roomDataCenter.talriLix.value = 1
                        addSoundEffectMarkCount()
                    }
                    // Only the launched watcher stops once the host has been checked
                    cancel()
                }
            }
        }
    }

    fun monitorMicroSeatStatus() {
        scope.launch {
            roomDataCenter.hostUiState.collectLatest {
                // Whenever the host slot becomes empty, the user card flag is cleared.
                if (it.host == null) {
                    hideUserCard()
                }
            }
        }
    }

    fun checkNewMessageBubble(msg: String) {
        scope.launch {
            // A null resolution does nothing. Each message whose sender's chatSkinUrl equals the
            // resolved value is replaced by a clone with note set. Resume is sent once, and only
            // if at least one message changed.
            ImageUrlResolver.instance.resolveUrl(msg)?.run {
                val list = roomDataCenter.msgList
                val iterator = list.listIterator()
                var need = false
                while (iterator.hasNext()) {
                    val entity = iterator.next()
                    val chatBubble = entity?.fromUser?.getProperties()?.chatSkinUrl
                    if (chatBubble == this) {
                        // Replace with a copy so the changed item is seen as new
                        val copy = entity.clone() as MsgItem
                        copy.note = this
                        iterator.set(copy)
                        need = true
                    }
                }
                if (need) {
                    sendEvent(PartyAction.Resume.INSTANCE)
                }
            }
        }
    }

    inner class ToggleRoomAction(private val enabled: Boolean) : (() -> Unit) {
        /**
         * Function object passed to runWhenLoggedIn; it reads partySeq when invoked, not when it
         * is created.
         */
        override fun invoke() {
            if (enabled) {
                partyRepo.focusRoom(partySeq)
            } else {
                partyRepo.unFocusRoom(partySeq)
            }
        }
    }

    object InstanceFactory : (() -> Mp3ResDownloader) {
        /**
         * Each call makes a new downloader, separate from the lazily shared bannerCache.
         */
        override fun invoke(): Mp3ResDownloader = Mp3ResDownloader()
    }
}
