/*
 * Manages gifting in a party room. The current gift record lives in roomData.seatsState and its
 * countdown lives in roomData.giftState; comboJob holds the one pending automatic send. A send
 * goes out through sendGiftWithDefaults, by the native JNI call or userCache. The server reply
 * then reaches onSendGiftResult, which updates the wallet, broadcasts the result and steps the
 * combo. updateComboData then schedules the next automatic send after expireTime until readCount
 * reaches stock. On a first successful room join, onRoomJoined starts a delayed gift guide and
 * prefetches a quick gift.
 */
package party.basics

import app.billing.UserInfoManager as UserManager
import android.os.Bundle
import android.text.TextUtils
import party.api.PartyApiService as PartyApi
import party.api.PartyApiServiceProvider
import app.eventbus.EventDispatcher as AppEventBus
import com.fensalin.joyparty.R
import com.fensalin.singlite.App
import com.fensalin.singlite.datacenter.bean.UserMark
import com.fensalin.singlite.deprecate.bean.user.UserModel as User
import com.fensalin.singlite.function.party.models.MiroNexDTO
import com.fensalin.singlite.function.party.room.PartyDialogHolder
import com.fensalin.singlite.haloapplication.JoyBean
import com.fensalin.singlite.jniuse.ObleRexJni
import app.ext.getString
import app.ext.showToast
import app.party.event.PartyAction
import app.party.event.PartyRoomStore
import app.bean.item.Gift
import app.bean.item.ItemRecord as GiftCombo
import app.bean.item.Gift as GiftItem
import app.bean.item.GiftInfo
import app.bean.item.ItemRecord
import app.guide.MiroNexManager as MiroNexConfigHolder
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import network.ApiResult
import zp.ResultUtils.isSuccess
import zp.ResultUtils.onSuccess
import org.json.JSONObject
import app.diagnostics.ReportUtil
import analytics.SvgaDownloader as GiftResourceLoader
import app.party.state2.PartyStateHolder
import app.party.state2.PartyViewModel
import app.counter.Countdown as ComboCountdown
import app.lucky.LuckyGiftTracker as AutoSendReporter
import app.util.DateUtil
import app.util.LogUtil
import app.common.parseIdList

class PartyGiftRepo(
    dataStore: PartyViewModel,
    globalDataCenter: PartyStateHolder,
    roomEvent: PartyRoomStore,
    dialogHolder: PartyDialogHolder,
) : BaseRoomRepo(dataStore, globalDataCenter, roomEvent, dialogHolder) {

    private val miroNexConfigHolder = MiroNexConfigHolder.companion.get()
    private val userMarkStore = App.getInstance().getDatabase().userMarkDao()
    private val miroNexRepo: PartyApi = PartyApiServiceProvider.createPartyApiFromContext()

    /**
     * Only one pending job is kept: updateComboData, clearAutoSending and cancelScope cancel the
     * previous job before replacing it or clearing state.
     */
    private var comboJob: Job? = null

    init {
        // Fetches on IO at construction. sendGiftNames is overwritten only by a successful,
        // non-empty list, so a failed or empty reply keeps the earlier value.
        scope.launch(Dispatchers.IO) {
            val data = miroNexRepo.getGiftAutoSendNumList()
            if (isSuccess(data)) {
                val dto = (data as ApiResult.Success<JoyBean<List<String>>>).body.data
                if (!dto.isNullOrEmpty()) {
                    roomData.sendGiftNames.value = dto
                }
            }
        }
    }

    /**
     * Takes only the first entry of the easy-gift list and starts downloading its SVGA resource so
     * it is cached before it is shown. Called from onRoomJoined.
     */
    private fun fetchQuickGiftData() {
        scope.launch {
            val data = miroNexRepo.getEasyGift()
            onSuccess(data) { result ->
                val first = result.body.data?.list?.firstOrNull()
                if (first != null) {
                    roomData.quickGift.value = first
                    GiftResourceLoader.getInstance().downloadSvga(first.resourceUrl, first.id, null)
                }
            }
        }
    }

    /**
     * Raises the daily count on the scene-1 mark. A mark stamped on another day restarts from 0,
     * so a count of 3 from yesterday becomes 1. If no mark exists, nothing is written;
     * startSendGiftGuide inserts it.
     */
    fun addSendGiftGuideShowCount() {
        scope.launch {
            userMarkStore.findByUidAndScene(selfId, 1)?.let { existing ->
                val count = if (DateUtil.isSameDay(existing.markTime)) existing.markCont else 0
                val newMark = existing.copy(
                    markCont = count + 1,
                    markTime = System.currentTimeMillis()
                )
                userMarkStore.update(newMark)
            }
        }
    }

    /**
     * Acts only while the current record counts as auto-sending. It cancels the pending send, then
     * clears the record, reports the close and notifies listeners with an empty effect.
     */
    fun clearAutoSending() {
        if (isAutoSending()) {
            comboJob?.cancel()
            scope.launch {
                roomData.seatsState.emit(null)
                AutoSendReporter.INSTANCE.reportAutomaticClose(1)
                sendEvent(PartyAction.EffectShown(null, null))
            }
        }
    }

    fun getSendGiftNames(): List<String>? = roomData.sendGiftNames.value

    /** The gift record the panel keeps between opens (held in the room's seatsState). */
    fun getCurrentRecord(): ItemRecord? = roomData.seatsState.value

    /**
     * Notifies right after writing, with no countdown attached.
     */
    fun setCurrentRecord(record: ItemRecord?) {
        roomData.seatsState.value = record
        sendEvent(PartyAction.EffectShown(record, null))
    }

    /** Receivers of the current record: its tag's ids, or its score when the tag is empty. */
    fun getPreselectedUids(): List<Int>? = roomData.seatsState.value?.parseIds()

    /** True when a current record exists and its receivers differ from the given selection. */
    fun shouldClearRecord(selectedUids: List<Int>?): Boolean {
        // Passes a copy of the selection, or null; returns false when there is no current record.
        return roomData.seatsState.value?.differsFrom(selectedUids?.let { ArrayList(it) }) == true
    }

    fun setPanelShowing(showing: Boolean) {
        roomEvent.setGiftPanelShown(showing)
    }

    fun getComboData(): GiftCombo? = roomData.seatsState.value

    fun getGiftIds(): List<Int>? = roomData.seatsState.value?.tag?.parseIdList()

    /**
     * Compares two id lists while ignoring order, so [2,1] against [1,2] counts as unchanged. A
     * null list and an empty list both count as size 0, so they also count as unchanged.
     */
    fun isGiftIdsChanged(ids: List<Int>?): Boolean {
        val currentIds = roomData.seatsState.value?.tag?.parseIdList()
        if ((currentIds?.size ?: 0) != (ids?.size ?: 0)) return true
        currentIds?.forEach { id -> if (ids?.contains(id) != true) return true }
        return false
    }

    /**
     * Delegates to GiftCombo.hasStock with the current record, which may be null.
     */
    fun isAutoSending(): Boolean {
        val combo = roomData.seatsState.value
        return GiftCombo.hasStock(combo)
    }

    fun setAutoSendingState(state: Boolean) {
        sendEvent(PartyAction.Toggle(state, 0))
    }

    /**
     * Only forwards the arguments as a GiftSent action; this method makes no network call.
     */
    fun sendGift(
        from: User,
        to: User,
        gift: GiftInfo,
        id: Int,
        quantity: Int,
        uidList: List<Int>,
        isManualSend: Boolean,
        errMsg: String?
    ) {
        sendEvent(
            PartyAction.GiftSent(
                from, to, gift, id, quantity, uidList, isManualSend, errMsg
            )
        )
    }

    fun onSendGiftResult(resCode: Int, errMsg: String?, extension: JSONObject?) {
        val msg = "onSendGiftResult,rescode=$resCode,err=$errMsg"
        if (msg.isNotEmpty()) LogUtil.log("partyApiLog", msg)

        // -1 marks a missing value, whether the extension is null or the key is absent. Only
        // values other than -1 overwrite the self user's wallet fields below.
        val coin = extension?.optInt("coin", -1) ?: -1
        val walletBalance = extension?.optInt("walletBalance", -1) ?: -1
        val walletDiamond = extension?.optInt("walletDiamondBalance", -1) ?: -1

        val userData = UserManager.getInstance().getSelfUser()
        if (coin != -1) userData.coin = coin
        if (walletBalance != -1) userData.walletBalance = walletBalance
        if (walletDiamond != -1) userData.walletDiamonds = walletDiamond

        // The in-memory user is already updated; only the cache write runs asynchronously.
        scope.launch {
            UserManager.getInstance().cacheUser(userData)
        }

        val eventBundle = Bundle().apply {
            putInt("rescode", resCode)
            putString("errmsg", errMsg)
        }
        // Broadcasts the result code and message on the app event bus under event id 10649.
        AppEventBus.getInstance().post(
            AppEventBus.Event(10649).apply {
                payloadH = "oblerex"
                payloadG = eventBundle
                ignoreResult = true
            }
        )

        roomEvent.onGiftResponse()
        val sid = extension?.optLong("sid") ?: 0L

        val isEasyGift = extension?.optInt("easy_gift_giving") == 1

        // For -166, shows the server message, or the generic error string when the message is
        // null.
        if (resCode == -166) {
            showToast(App.getInstance(), errMsg ?: getString(R.string.error))
            roomEvent.onSendGiftError()
        }

        var hasEasyGift = false
        // Easy-gift replies report their gift id and whether the code is 200, and they skip all
        // combo handling below.
        if (isEasyGift) {
            roomEvent.onEasyGiftResult(extension?.optInt("gift_id") ?: 0, resCode == 200)
            hasEasyGift = true
        }

        // When both wallet values arrived, they are passed as received. Otherwise the self user's
        // values are used, which may have been partly updated above.
        if (walletBalance > -1 && walletDiamond > -1) {
            dialogHolder.onGiftResult(resCode, errMsg, sid, walletDiamond, walletBalance, if (hasEasyGift) 1 else 0)
        } else {
            dialogHolder.onGiftResult(resCode, errMsg, sid, userData.walletDiamonds, userData.walletBalance, if (hasEasyGift) 1 else 0)
        }

        if (!isEasyGift) {
            val isSuccess = resCode == 200
            var combo = roomData.seatsState.value
            // updateTime is stamped by sendGiftWithDefaults just before sending, so elapsed is the
            // round trip. With no record it is measured from 0 and is very large.
            val lastSendTime = combo?.updateTime ?: 0L
            val elapsed = System.currentTimeMillis() - lastSendTime

            var countdown: ComboCountdown? = null
            // Only a successful reply steps the countdown and counts another delivered send.
            if (isSuccess) {
                countdown = takeComboState()
                val newCount = (combo?.readCount ?: 0) + 1
                combo?.readCount = newCount

                // expireTime is what remains of a 250 ms gap. A reply 100 ms after sending gives a
                // 150 ms wait before the next automatic send; a reply at 300 ms gives 0.
                if (elapsed > 250L) {
                    combo?.expireTime = 0L
                } else {
                    combo?.expireTime = 250L - elapsed
                }
            }

            // Only records with stock take part in automatic sending. A failed reply, or one
            // arriving more than 8000 ms after the send, ends the run and reports the close;
            // otherwise updateComboData schedules the next send.
            if ((combo?.stock ?: 0) > 0) {
                if (!isSuccess || elapsed > 8000L) {
                    combo = null // Stop combo
                    AutoSendReporter.INSTANCE.reportAutomaticClose(1)
                } else {
                    updateComboData(combo)
                }
            }

            roomData.seatsState.value = combo
            // The countdown is non-null only on success, so listeners see a step only for
            // delivered sends.
            sendEvent(PartyAction.EffectShown(combo, countdown))
        }
    }

    fun sendGiftWithDefaults(
        giftItem: GiftItem,
        quantity: Int,
        pd: GiftCombo,
        id: Int,
        flag: Int = 0,
        checkVisibility: Boolean = true
    ) {
        // If the gift has a resource URL that is not cached and its type is not 1, this shows a
        // loading toast, starts the download and returns without sending.
        runWhenLoggedIn {
            if (!TextUtils.isEmpty(giftItem.resourceUrl) && !GiftResourceLoader.getInstance().hasCachedFiles(giftItem.id) && giftItem.type != 1) {
                showToast(App.getInstance(), getString(R.string.resources_loading))
                GiftResourceLoader.getInstance().downloadSvga(giftItem.resourceUrl, giftItem.id, null)
                return@runWhenLoggedIn
            }
            // Automatic sends pass false, so a repeated send does not hide the panel.
            if (checkVisibility) roomEvent.setGiftPanelShown(false)

            // Must run before sending so that onSendGiftResult can measure elapsed time from this
            // stamp.
            updateLastSendTime()
            // isUseLocal routes through the native call with every field turned into a string.
            // Otherwise userCache sends, and nothing is sent when userCache is null.
            if (isUseLocal) {
                ObleRexJni.sendGift(
                    giftItem.id, giftItem.coinPrice.toString(), giftItem.diamondPrice.toString(), giftItem.category.toString(), giftItem.name, giftItem.icon,
                    giftItem.animUrl, giftItem.desc, quantity, id, pd.roomType, pd.sceneType,
                    pd.sceneId, giftItem.tag.toString(), pd.comboId,
                    App.getInstance().getAppVersionCode().toString(),
                    App.getInstance().getAppVersionName(), partySeq.toString(), quantity.toString(), pd.source,
                    giftItem.id.toString(), id.toString(), pd.position, pd.panelType.toString(),
                    pd.tab, pd.tabIndex.toString(), null, pd.pageIndex.toString(), giftItem.resUrl,
                    pd.extra, pd.traceId, pd.bagId, pd.activityId
                )
            } else {
                userCache?.sendGift(partySeq, giftItem, quantity, id, pd, flag)
            }
        }
    }

    fun onRoomJoined(isSuccess: Boolean) {
        val status = roomData.joinStatus.value
        // Runs only on a successful first join (joinRoomCount of 1), so later joins do not restart
        // the guide or the quick-gift fetch.
        if (!isSuccess || status.joinRoomCount != 1) return
        sendEvent(PartyAction.Skip.INSTANCE)
        startSendGiftGuide()
        fetchQuickGiftData()
    }

    fun sendGiftTo(user: User? = null) {
        runWhenLoggedIn {
            // With a target user during auto-sending, this refuses with a toast. With no target,
            // the popup opens even during auto-sending.
            if (isAutoSending() && user != null) {
                showToast(App.getInstance(), getString(R.string.now_in_auto_sending_mode))
            } else {
                dialogHolder.showGiftPopup(user)
            }
        }
    }

    private fun updateLastSendTime() {
        // Mutates the stored record in place and writes the same object back.
        roomData.seatsState.value?.let {
            it.updateTime = System.currentTimeMillis()
            roomData.seatsState.value = it
        }
    }

    /**
     * Steps the current countdown down by one send and returns it, so that ComboChanged carries it.
     */
    private fun takeComboState(): ComboCountdown? {
        val countdown = roomData.giftState.value
        countdown?.decrement()
        roomData.giftState.value
        return countdown
    }

    /**
     * Waits 10 s, then creates a mark with count 0 and time 0 if none exists. It stops when no
     * config is loaded or today's count has reached maxShowCount. With maxShowCount 2 and two
     * shows today, nothing appears; a mark from an earlier day lets the guide show regardless of
     * its count.
     */
    private fun startSendGiftGuide() {
        scope.launch {
            delay(10_000)
            var guideMark = userMarkStore.findByUidAndScene(selfId, 1)
            if (guideMark == null) {
                guideMark = UserMark(selfId, 1, 0, 0L)
                userMarkStore.insert(guideMark)
            }

            val config = miroNexConfigHolder.giftConfigFlow.value ?: return@launch
            if (DateUtil.isSameDay(guideMark.markTime) && guideMark.markCont >= config.maxShowCount) return@launch

            // Refreshes the seat list before the recommendation call; its value is read only after
            // the call returns.
            roomData.refreshSeatList()
            val seatListFlow = roomData.seatList
            val response = miroNexRepo.getRecGift()

            if (isSuccess(response)) {
                val guideInfo = (response as ApiResult.Success<JoyBean<MiroNexDTO>>).body.data
                val gift = guideInfo?.gift ?: return@launch

                // Candidates are occupied seats other than the user's own that carry user info.
                val users = seatListFlow.value
                    .filter { it.uid > 0 && it.uid != selfId && it.userInfo != null }
                    .map { it.userInfo }

                // Needs at least minSeatUserCount candidates. The preview targets the first one
                // and prefetches the gift resource. The show count is not raised here.
                if (users.isNotEmpty() && users.size >= config.minSeatUserCount) {
                    GiftResourceLoader.getInstance().downloadSvga(gift.resourceUrl, gift.id, null)
                    sendEvent(PartyAction.GiftPreview(users.first(), config, gift))
                }
            }
        }
    }

    /**
     * Cancels the pending send and resets through updateComboData(null), so an ongoing combo still
     * gets reported.
     */
    override fun cancelScope() {
        comboJob?.cancel()
        updateComboData(null)
    }

    /**
     * @param combo Full combo state, null to reset.
     */
    fun updateComboData(combo: GiftCombo?) {
        // Merges the incoming record into the stored one before scheduling anything.
        var newCombo = roomData.seatsState.value
        if (newCombo != null && combo == null) {
            // Clearing combo, report track event
            if (newCombo.readCount > 0) {
                val statsMap = hashMapOf<String, Any>()
                statsMap["gift_ID"] = newCombo.gift?.id ?: 0
                statsMap["send_number"] = newCombo.readCount
                ReportUtil.track2("room_send_gift_combo", statsMap)
            }
        }

        // For the same item, only version and stock are copied onto the stored record, so its
        // readCount is kept. A different item replaces the record and puts a fresh countdown in
        // giftState.
        if (GiftCombo.isSameItem(newCombo, combo)) {
            newCombo?.version = combo?.version ?: ""
            newCombo?.stock = combo?.stock ?: 0
        } else {
            newCombo = combo
            combo?.let {
                val snapshot = it.createCountdown()
                roomData.giftState.value = snapshot
            }
        }
        roomData.seatsState.value = newCombo

        // State is already written; only records with stock continue to scheduling.
        if (combo == null || combo.stock <= 0) return // Not combo sending

        // These checks use the incoming record. For example, stock 5 with readCount 2, last sent
        // under 8000 ms ago, schedules the next send after expireTime and replaces any pending
        // one.
        if (combo.readCount < combo.stock) {
            if (System.currentTimeMillis() - combo.updateTime < 8000) {
                comboJob?.cancel()
                comboJob = scope.launch {
                    delay(combo.expireTime)
                    sendGiftWithDefaults(
                        combo.gift!!, combo.quantity, combo,
                        combo.rank, checkVisibility = false
                    )
                }
            }
        } else {
            // Once readCount reaches stock, this reports the close and clears the record in a new
            // job.
            AutoSendReporter.INSTANCE.reportAutomaticClose(1)
            comboJob?.cancel()
            comboJob = scope.launch {
                newCombo = null
                roomData.seatsState.emit(null)
            }
        }
    }

    // --- Nested Helpers ---
    interface SendStatusMapper {
        companion object {
            /**
             * Swaps 1 and 2 and maps any other value to 0; for example 1 gives 2 and 5 gives 0.
             */
            fun mapStatus(status: Int): Int {
                return when (status) {
                    1 -> 2
                    2 -> 1
                    else -> 0
                }
            }
        }
    }
}
