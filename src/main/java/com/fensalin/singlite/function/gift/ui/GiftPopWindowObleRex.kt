/*
 * Runs the party-room gift popup on top of a KtvGiftPanel, deciding who receives a gift and
 * passing the request to the presenter. The receiver comes from one of two sources: a pending
 * ItemRecord in selectedGift2, kept in step with roomModel.roomPlayer's current record, or the
 * seat selection tracked through selectedUser, currentReceiverId and sendMode. show() rebuilds the
 * seat list in full, while the room flows collected in observeRoomData trigger partial rebuilds
 * only while the popup is showing. sendGiftRequest copies target, gift and count into the
 * presenter and clears the pending record; handleSendResult and onGiftSent then settle the request
 * by its id.
 */
package com.fensalin.singlite.function.gift.ui

import android.content.DialogInterface
import android.text.TextUtils
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.fensalin.joyparty.R
import com.fensalin.singlite.App
import com.fensalin.singlite.deprecate.bean.party.SeatUser
import com.fensalin.singlite.deprecate.bean.user.UserModel
import com.fensalin.singlite.deprecate.bean.user.UserInfo2
import com.fensalin.singlite.deprecate.views.TipToast
import com.fensalin.singlite.function.gift.panel.GiftInputLayout
import com.fensalin.singlite.function.gift.panel.GiftPanelStyles
import com.fensalin.singlite.jniuse.MicListHelper
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import app.analytics.PartyRoomManager
import app.billing.UserInfoManager
import app.bean.item.Gift
import app.bean.item.ItemRecord
import app.counter.Countdown
import app.diagnostics.AdjustReportUtil
import app.diagnostics.FAUtil
import app.ext.dpToPxFloat
import app.gift3.KtvGiftPanel
import app.guide2.GuideDialogManager
import app.lucky.LuckyGiftTracker
import app.util.ActivityStack
import app.util.BackgroundBuilder
import gift.panel2.RechargeData
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import kotlin.math.max

/**
 * Construction needs hostFragment attached (requireActivity) with its view created, because init
 * reads viewLifecycleOwner; the activity must be an AppCompatActivity for the panel cast.
 */
class GiftPopWindowObleRex(
    private var hostFragment: Fragment,
    private var isFullScreen: Boolean,
    gameId: Int
) : GiftPopWindow<KtvGiftPanel>(
    hostFragment.requireActivity(),
    KtvGiftPanel(hostFragment.requireActivity() as AppCompatActivity, gameId, isFullScreen)
) {
    /**
     * Set only through setPickedUserNum2 and read only by computeDefaultToHost.
     */
    private var pickedUserNum: Int = 0
    /**
     * Takes 0 when a specific user is chosen and 4 or 5 when none is; refreshSeatsForType skips
     * setSeats for 0, 1 and 2.
     */
    private var sendMode: Int = 0
    private var selectedUser: UserModel? = null
    /**
     * Pending gift record mirrored to roomPlayer's current record; while non-null, sendGiftRequest
     * takes target and count from it and skips validateSendTargets.
     */
    private var selectedGift2: ItemRecord? = null
    private var defaultToHost: Boolean = false
    /**
     * Last combo visibility reported to roomPlayer, so setPanelShowing runs only on changes.
     */
    private var panelVisible: Boolean = false
    /**
     * When true, buildUserList shows only selectedUser instead of rebuilding the seat list.
     */
    private var userListLocked: Boolean = false
    /**
     * -1 means no receiver, 0 is used for the all-mic modes 4 and 5, other values are user ids.
     */
    private var currentReceiverId: Int = -1
    private val roomModel = PartyRoomManager
    /**
     * Set by setReceiverId and restored on close when defaultToHost is true.
     */
    private var defaultReceiverId: Int = -1
    private var isCurrentHostInList: Boolean = false

    /**
     * Takes gameId before isFullScreen and forwards both in the primary constructor's order.
     */
    constructor(hostFragment: Fragment, gameId: Int, isFullScreen: Boolean) : this(hostFragment, isFullScreen, gameId) {
        this.isFullScreen = isFullScreen
    }

    init {
        computeDefaultToHost()
        initLayout()
        observeRoomData()
    }

    private fun initLayout(){

    }

    /**
     * Both flows are collected only while the view lifecycle is at least STARTED and restart each
     * time it returns there; collectLatest drops an unfinished rebuild when a newer value arrives.
     * Rebuilds are partial and happen only while showing, so a hidden popup catches up on its next
     * show().
     */
    private fun observeRoomData() {
        val lifecycleOwner: LifecycleOwner = hostFragment.viewLifecycleOwner
        roomModel.collectRoomData {
            lifecycleOwner.lifecycleScope.launch {
                lifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                    launch {
                        // this@collectRoomData is the receiver collectRoomData hands to the
                        // lambda; its gift list and host state are the two inputs of the seat
                        // list.
                        this@collectRoomData.getGiftList().collectLatest {
                            if (isShowing) {
                                buildUserList(false)
                            }
                        }
                    }

                    launch {
                        this@collectRoomData.getHostUiState().collectLatest {
                            if (isShowing) {
                                buildUserList(false)
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Full screen always defaults to the host; otherwise only with no picked users, e.g.
     * pickedUserNum 0 gives true and 3 gives false.
     */
    private fun computeDefaultToHost() {
        defaultToHost = if (isFullScreen) {
            true
        } else {
            pickedUserNum == 0
        }
    }

    private fun clearGiftBundle() {
        presenter?.returnParams?.clear()
    }

    private fun clearSelectedGift() {
        selectedGift2 = null
    }

    private fun showInputDialog() {
        val activity = ActivityStack.getTopActivity()
        // Prefers the top activity as the dialog's context and falls back to the popup's own
        // context.
        val context = activity ?: context

        // On input, a missing record is replaced by roomPlayer's current record after
        // resetSelection, its stock becomes the entered count and it is written back. Dismissing
        // the input dialog also dismisses the popup.
        EmulatorDetector(context) { s ->
            val count = s.toInt()
            if (selectedGift2 == null) {
                resetSelection()
                selectedGift2 = roomModel.roomPlayer?.getCurrentRecord()
            }
            selectedGift2?.stock = count
            roomModel.roomPlayer?.setCurrentRecord(selectedGift2)
            LuckyGiftTracker.INSTANCE.reportAutomaticOpen(count)
        }.apply {
            setOnDismissListener {
                dismiss()
            }
            show()
        }
    }

    private fun updateSendMode(user: UserModel?) {
        // 4 or 5 when no user is picked, 5 if the seat view reports its select-all state
        sendMode = if (user != null) {
            0
        } else {
            if (seatGiftView?.isAllMicOn() == true) 5 else 4
        }
        // The presenter is told the mode on every selection change.
        presenter?.setStatus(sendMode)
    }

    /**
     * Checks the seat selection before a send built from selectedGift and giftNum, toasting at the
     * first failed rule. selectedSeats is refilled from the seat view on each call, which is what
     * sendGiftRequest's multiplier later reads.
     */
    private fun validateSendTargets(): Boolean {
        if (selectedGift == null) {
            TipToast.showText(activityContext, R.string.please_select_gift_before_send)
            return false
        }

        val seatGiftView = seatGiftView
        val uIdList = seatGiftView?.getSelectedUIdList()
        selectedSeats.clear()
        uIdList?.let { selectedSeats.addAll(it) }

        if (selectedSeats.isEmpty()) {
            TipToast.showText(activityContext, R.string.send_gift_to_user)
            return false
        }

        // Sending to oneself fails even when others are selected too.
        if (selectedSeats.contains(App.getInstance().getUserId())) {
            TipToast.showText(activityContext, R.string.cannot_post_gift_to_self)
            return false
        }

        // Several receivers allow one gift each: 3 seats with giftNum 5 fail, 3 seats with giftNum
        // 1 pass and keep 1.
        if (selectedSeats.size > 1) {
            if (giftNum > 1) {
                TipToast.showText(activityContext, R.string.only_one_receiver_when_send_many)
                return false
            }
            giftNum = 1
        }

        // The host, and while the online total equals -10001 the party user, are exempt; any other
        // uid that movieFeature reports as not seated fails and closes the popup. With
        // movieFeature null the check passes.
        for (seat in selectedSeats.indices) {
            val host = roomModel.getRoomViewModel()?.getHostUiState()?.value?.host
            
            if (host?.getUid() == selectedSeats[seat]) {
                continue
            }
            
            if (roomModel.getRoomViewModel()?.getOnlineTotal()?.value == -10001 &&
                roomModel.roomCall?.getPartyId() == selectedSeats[seat] ) {
                continue
            }
            
            val partyId = roomModel.movieFeature
            if (partyId?.isSeatedOrCurrent(selectedSeats[seat])?.not() == true) {
                TipToast.showText(activityContext, R.string.send_gift_error3)
                dismiss()
                return false
            }
        }

        return true
    }

    /**
     * Builds the list in a fixed order: the party user (only while the online total equals
     * -10001), the host unless zero or self, then gift-list seats without uid 0 or self. A seat
     * matching the host replaces the earlier host entry at the front. seatNum counts uids passed
     * to removeSeat and becomes the input layout's multi-user count.
     */
    private fun buildUserList(fullRefresh: Boolean){
        if (!userListLocked) {
            val userList = ArrayList<SeatUser>()
            // Preselected uids from roomPlayer each go to removeSeat and count; when any exist,
            // the on-seat checks below are skipped.
            val seatIds = roomModel.roomPlayer?.getPreselectedUids()
            var seatNum = 0
          seatIds?.forEach { uid ->
                seatNum++
                seatGiftView?.removeSeat(uid)
            }

            if (roomModel.getRoomViewModel()?.getOnlineTotal()?.value == -10001) {
                val user = roomModel.roomCall?.getUserByUid(roomModel.roomCall?.getPartyId() ?: 0)
                if (user != null) {
                    val seatUser = SeatUser().apply {
                        this.uid = user.getUid()
                        this.nick = user.getNick()
                        this.position = -1
                    }
                    userList.add(seatUser)
                }
            }

            val host = roomModel.getRoomViewModel()?.getHostUiState()?.value?.host
            if (host != null && host.getUid() != 0 && host.getUid() != App.getInstance().getUserId()) {
                val seatUser = SeatUser().apply {
                    this.uid = host.getUid()
                    this.nick = host.getNick()
                    this.position = -1
                }
                // Only a full refresh without preselection checks whether the host sits on a seat.
                if (fullRefresh && (seatIds == null || seatIds.isEmpty())) {
                    if (roomModel.movieFeature?.isUserOnSeat(seatUser.uid) == true) {
                        seatNum++
                        seatGiftView?.removeSeat(seatUser.uid)
                    }
                }
                userList.add(seatUser)
            }
            
            roomModel.getRoomViewModel()?.getGiftList()?.value?.let { seats ->
                seats.indices.forEach { i ->
                    val seat = seats[i]
                    if (seat.uid == 0 || seat.uid == App.getInstance().getUserId()) {
                        return@forEach
                    }
                    if (host?.getUid() == seat.uid) {
                        userList.removeAll { it.uid == seat.uid }
                        userList.add(0, seat)
                    } else {
                        if ((seatIds == null || seatIds.isEmpty()) && fullRefresh  ) {
                            if (roomModel.movieFeature?.isUserOnSeat(seat.uid) == true) {
                                seatGiftView?.removeSeat(seat.uid)
                                seatNum++
                            }
                        }
                        userList.add(seat)
                    }
                }
            }

            // Auto-selection: if only the host is listed and nothing was counted, the host becomes
            // selectedUser and receiver, and updateSendMode sets mode 0.
            if ((seatIds == null || seatIds.isEmpty()) && fullRefresh) {
                if (userList.size == 1 && seatNum == 0) {
                    seatGiftView?.removeSeat(userList[0].uid)
                    seatNum++
                    selectedUser = userList[0].getUserInfo()
                    currentReceiverId = userList[0].uid
                    updateSendMode(selectedUser)
                }
            }

            inputLayout?.setSendMultiUser(seatNum)
            seatGiftView?.setSeats(userList, fullRefresh)
        } else {
            if (selectedUser != null) {
                val userInfo2 = UserInfo2()
                UserModel.toUserInfo(userInfo2, selectedUser!!)
                seatGiftView?.setUserInfo(userInfo2)
                seatGiftView?.setOnFocusButtonClick { data ->
                    presenter?.onGiftTabChanged(data as Int)
                }
            }
        }
    }

    override fun initSeatView() {
        super.initSeatView()

        // Type 3 without a user keeps the current selectedUser instead of clearing it.
        seatGiftView?.setCallback { type, user, num ->
            if (type == 3 && user == null) {
                applySelectedUser(type, selectedUser)
            } else {
                applySelectedUser(type, user)
            }

            val selectedUIdList = seatGiftView?.getSelectedUIdList()
            // When roomPlayer says the new selection invalidates the pending record, both the
            // local record and roomPlayer's are cleared.
            val shouldSelectHost = roomModel.roomPlayer?.shouldClearRecord(selectedUIdList?.let { it.toMutableList() })
            if (shouldSelectHost == true) {
                bindGiftSelection(null, null)
                roomModel.roomPlayer?.setCurrentRecord(null)
            }

            inputLayout?.setSendMultiUser(num)
        }
    }

    /**
     * Drops the request's session entry; the balance is updated only on code 200.
     */
    fun onGiftSent(code: Int, sendReqId: Long, chargeType: Int, guideStatus: Int) {
        presenter?.dismissBottomSheet()
        presenter?.sessionMap?.remove(sendReqId)
        if (code == 200) {
            this.inputLayout?.updateBalance(chargeType, guideStatus)
        }
    }

    /**
     * The session is read before removal so success analytics fire only when an entry exists for
     * the request id. 10022 opens the recharge dialog; other failures show the server message or a
     * generic failure text.
     */
    fun handleSendResult(code: Int, msg: String?, sendReqId: Long, chargeType: Int, guideStatus: Int) {
        presenter?.dismissBottomSheet()
        val map = presenter?.sessionMap
        val record = map?.get(sendReqId)
        map?.remove(sendReqId)
        when {
            code == 200 -> {
                if (record != null) {
                    AdjustReportUtil.reportEvent(
                        App.getResString(R.string.fir_send_gift_success_in_room),
                        App.getResString(R.string.sev_send_gift_success_in_room)
                    )
                    FAUtil.logEventLimited("send_gift_success")
                }
                inputLayout?.updateBalance(chargeType, guideStatus)
            }
            code == 10022 -> {
                presenter?.let {
                    it.showRechargeDialog(RechargeData(false, 0))
                }
            }
            !TextUtils.isEmpty(msg) -> {
                TipToast.show(App.getInstance(), msg)
            }
            else -> {
                TipToast.show(App.getInstance(), App.getResString(R.string.faile))
            }
        }
    }

    fun setPickedUserNum2(pickedUserNum: Int) {
        this.pickedUserNum = pickedUserNum
        computeDefaultToHost()
    }

    /**
     * Stores the record and forwards it with its countdown to the input layout's panels.
     */
    fun bindGiftSelection(selectedGift: ItemRecord?, countdown: Countdown?) {
        selectedGift2 = selectedGift
        inputLayout?.dispatchGiftToPanels(selectedGift, countdown)
    }

    /**
     * Switches to the party layout: clicking an all-mic head opens that user's card and dismisses
     * the popup, and the watcher keeps selectedGift2 and roomPlayer's record in step with combo
     * actions.
     */
    override fun updateLayoutStyle() {
        seatGiftView?.setVisibility(View.VISIBLE)
        seatGiftView?.setAllMicHeadClickCallback { seatId ->
            val user = roomModel.roomCall?.getUserByUid((seatId as SeatUser).uid)
            user?.let { roomModel.roomCall?.showCard(it) }
            dismiss()
        }
        inputLayout?.setPartyMode(1, true)
        inputLayout?.setPickedUserNum(0)
        inputLayout?.setFirstRechargeView(false)
        inputLayout?.setPartyPanelWatcher(object : GiftInputLayout.PartyPanelWatcher {
            override fun callNumInput() {
                showInputDialog()
            }

            // Count 0 drops the pending record, any other count becomes its stock; roomPlayer gets
            // the result either way.
            override fun updateComboTargetNum(count: Int) {
                presenter?.setCount(count)
                when {
                    count == 0 -> {
                        selectedGift2 = null
                    }
                    else -> {
                        selectedGift2?.stock = count
                    }
                }
                roomModel.roomPlayer?.setCurrentRecord(selectedGift2)
            }

            override fun setComboEnabled(visible: Boolean) {
                if (panelVisible != visible) {
                    roomModel.roomPlayer?.setPanelShowing(visible)
                    panelVisible = visible
                }
            }

            override fun cancelCombo() {
                selectedGift2 = null
                presenter?.setCount(0)
                roomModel.roomPlayer?.setCurrentRecord(null)
            }
        })
        // contentLayout must be non-null here; only the two top corners are rounded, 15 dp each.
        BackgroundBuilder
            .forView(contentLayout!!)
            .withColor(
                GiftPanelStyles.Theme.INSTANCE.getBackgroundColor(1),
                0.0f
            )
            .setCornerRadii2(15.dpToPxFloat, 15.dpToPxFloat, 0.0f, 0.0f)
    }

    /**
     * applySelectedUser(type, null) leaves sendMode at 4 or 5, which passes the check below, so
     * the seats are applied without a full refresh.
     */
    fun refreshSeatsForType(type: Int, seats: ArrayList<SeatUser>){
        applySelectedUser(type, null)
        if (sendMode != 0 && sendMode != 1 && sendMode != 2) {
            seatGiftView?.setSeats(seats, false)
        }
    }

    /**
     * A given user becomes selectedUser and the receiver uid, with types 4 and 5 overriding the
     * receiver to 0.
     */
    fun applySelectedUser(type: Int, user: UserModel?) {
        updateSendMode(user)
        if (user == null) {
            // without a picked user the receiver falls back to the default one
            currentReceiverId = if (defaultToHost) {
                defaultReceiverId
            } else {
                -1
            }
            // updateSendMode(null) just set sendMode to 4 or 5, so a missing user ends with
            // receiver 0 while selectedUser is kept.
            if (sendMode == 4 || sendMode == 5) {
                currentReceiverId = 0
            }
            return
        }

        selectedUser = user
        currentReceiverId = user.getUid()

        // Type 2 records whether the receiver is the first entry of MicListHelper's list.
        if (type == 2) {
            val seats = MicListHelper.getMicList()
            if (!seats.isNullOrEmpty()) {
                isCurrentHostInList = seats[0]!!.getUid() == currentReceiverId
            }
        } else if (type == 4 || type == 5) {
            currentReceiverId = 0
        }
    }

    fun setUserListLocked(locked: Boolean) {
        userListLocked = locked
    }

    /**
     * While showing only the default changes, so the current choice stays; while hidden the
     * current receiver follows too.
     */
    fun setReceiverId(value: Int) {
        if (isShowing) {
            defaultReceiverId = value
        } else {
            defaultReceiverId = value
            currentReceiverId = value
        }
    }

    /**
     * Restores the receiver to the default or -1 and forgets the selected user, so the next show
     * starts unselected.
     */
    override fun sendCloseEvent() {
        currentReceiverId = if (defaultToHost) {
            defaultReceiverId
        } else {
            -1
        }
        selectedUser = null
    }

    override fun sendShowEvent() {
       inputLayout?.setBalance(UserInfoManager.getInstance().getSelfUser().walletBalance)
    }

    /**
     * Validation runs only when no record is pending. A record supplies receiver id (score),
     * receiver string (tag), user (owner), gift, count (minCount) and its version as repeat
     * session; otherwise the seat selection does, with a seconds timestamp as session when
     * clickedId is 111 and "1" otherwise.
     */
    override fun sendGiftRequest() {
        if (selectedGift2 == null && !validateSendTargets()) {
            return
        }

        val receiverId: Int
        val receiverIds: String?
        val receiverUser: UserModel?
        val gift: Gift?
        val count: Int

        if (selectedGift2 != null) {
            receiverId = selectedGift2!!.score
            receiverIds = selectedGift2!!.tag
            receiverUser = selectedGift2!!.owner
            gift = selectedGift2!!.gift
            count = selectedGift2!!.minCount
            presenter?.setRepeatSession(selectedGift2!!.version)
        } else {
            receiverId = currentReceiverId
            receiverIds = seatGiftView?.getSendUIdString()
            receiverUser = selectedUser
            gift = selectedGift
            count = giftNum
            if (clickedId == 111) {
                presenter?.setRepeatSession((System.currentTimeMillis() / 1000).toString())
            } else {
                presenter?.setRepeatSession("1")
            }
        }

        presenter?.setTabIndex(receiverId)
        // Multiplier is the number of selected seats, at least 1.
        presenter?.setMultiplier(max(selectedSeats.size, 1))
        presenter?.setSign(receiverIds)
        presenter?.setTargetUser(receiverUser)
        presenter?.setGiftItem(gift, count)
        presenter?.selectedPosition
        // Clearing after every request makes the next send start from the seat selection.
        clearSelectedGift()
        clearGiftBundle()
    }

    override fun resetState() {
        super.resetState()
        clearSelectedGift()
        clearGiftBundle()
    }

    @SensorsDataInstrumented
    override fun onClick(v: View) {
        super.onClick(v)
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }

    /**
     * Resets panelVisible and tells roomPlayer and the guide manager the panel is gone, so the
     * next combo change is reported again.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        panelVisible = false
        roomModel.roomPlayer?.setPanelShowing(panelVisible)
        GuideDialogManager.getInstance().setGiftPanelShowing(false)
    }

    /**
     * After showing, the seat list is rebuilt in full and the gift page of roomPlayer's current
     * record is opened.
     */
    override fun show() {
        super.show()
        GuideDialogManager.getInstance().setGiftPanelShowing(true)
        buildUserList(true)
        inputLayout?.let {
            it.selectGiftPage(roomModel.roomPlayer?.getCurrentRecord())
        }
    }

    fun showFirstRechargeView() {
        inputLayout?.setFirstRechargeView(true)
    }

    companion object
}
