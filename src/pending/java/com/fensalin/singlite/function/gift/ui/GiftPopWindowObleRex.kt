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
import com.fensalin.singlite.deprecate.bean.party.ObleRexRadioSeatInfo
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
 * Gift popup for a K room, built on a KtvGiftPanel. The host fragment must be attached to an
 * AppCompatActivity: requireActivity() throws when it is detached, and the cast fails on any other
 * activity type.
 */
class GiftPopWindowObleRex(
    private var hostFragment: Fragment,
    private var isFullScreen: Boolean,
    gameId: Int
) : GiftPopWindow<KtvGiftPanel>(
    hostFragment.activity,
    KtvGiftPanel(hostFragment.requireActivity() as AppCompatActivity, gameId, isFullScreen)
) {
    private var pickedUserNum: Int = 0
    private var sendMode: Int = 0
    private var selectedUser: UserModel? = null
    private var selectedGift2: ItemRecord? = null
    private var defaultToHost: Boolean = false
    private var panelVisible: Boolean = false
    private var userListLocked: Boolean = false
    private var currentReceiverId: Int = -1
    private val roomModel = PartyRoomManager
    private var defaultReceiverId: Int = -1
    private var isCurrentHostInList: Boolean = false

    /**
     * Same as the primary constructor, with gameId and isFullScreen taken in the other order.
     */
    constructor(hostFragment: Fragment, gameId: Int, isFullScreen: Boolean) : this(hostFragment, isFullScreen, gameId) {
        this.isFullScreen = isFullScreen
    }

    /**
     * computeDefaultToHost runs first so that defaultToHost is set before any receiver fallback
     * reads it.
     */
    init {
        computeDefaultToHost()
        initLayout()
        observeRoomData()
    }

    private fun initLayout(){

    }

    private fun observeRoomData() {
        // viewLifecycleOwner throws if the fragment has no view yet, so this popup must be built
        // after the fragment's view exists.
        val lifecycleOwner: LifecycleOwner = hostFragment.viewLifecycleOwner
        roomModel.collectRoomData {
            lifecycleOwner.lifecycleScope.launch {
                // repeatOnLifecycle cancels both collectors when the view drops below STARTED and
                // restarts them on return.
                lifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                    launch {
                        this@collectRoomData.getSeatList().collectLatest {
                            if (isShowing) {
                                // This is a partial rebuild (fullRefresh false), so seat or host
                                // changes never auto-select receivers while the popup is open.
                                buildUserList(false)
                            }
                        }
                    }

                    launch {
                        this@collectRoomData.getHostState().collectLatest {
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
     * Full screen always falls back to the host. Otherwise the host is the default only when no
     * users were picked: pickedUserNum 2 gives false.
     */
    private fun computeDefaultToHost() {
        defaultToHost = if (isFullScreen) {
            true
        } else {
            pickedUserNum == 0
        }
    }

    private fun clearGiftBundle() {
        getPresenterT()?.getSendBundle()?.clear()
    }

    private fun clearSelectedGift() {
        selectedGift2 = null
    }

    private fun showInputDialog() {
        val activity = ActivityStack.getTopActivity()
        val context = activity ?: context

        EmulatorDetector(context) { s ->
            val count = s.toInt()
            // When no gift was picked in this popup, the count is applied to the repo's current
            // record.
            if (selectedGift2 == null) {
                resetGiftSelection()
                selectedGift2 = roomModel.getGiftRepo()?.getCurrentRecord()
            }
            selectedGift2?.setCount(count)
            roomModel.getGiftRepo()?.setCurrentRecord(selectedGift2)
            LuckyGiftTracker.recordCustomCount(count)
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
            if (getSeatGiftView()?.isSelectAll() == true) 5 else 4
        }
        getPresenterT()?.setTargetMode(sendMode)
    }

    /**
     * The checks run in order: a gift is chosen, at least one receiver, not self, then the count
     * limit, then presence in the room.
     */
    private fun validateSendTargets(): Boolean {
        if (selectedGift == null) {
            TipToast.show(activityContext, R.string.please_select_gift_before_send)
            return false
        }

        val seatGiftView = getSeatGiftView()
        val uIdList = seatGiftView?.getSelectedUIdList()
        // selectedSeats is rebuilt from the seat view on every call, so earlier selections never
        // linger.
        selectedSeats.clear()
        uIdList?.let { selectedSeats.addAll(it) }

        if (selectedSeats.isEmpty()) {
            TipToast.show(activityContext, R.string.send_gift_to_user)
            return false
        }

        if (selectedSeats.contains(App.getInstance().getMyUid())) {
            TipToast.show(activityContext, R.string.cannot_post_gift_to_self)
            return false
        }

        // Several receivers allow only a single gift each. For example, 3 receivers with giftNum 2
        // are rejected, and giftNum 1 passes.
        if (selectedSeats.size > 1) {
            if (giftNum > 1) {
                TipToast.show(activityContext, R.string.only_one_receiver_when_send_many)
                return false
            }
            giftNum = 1
        }

        for (seat in selectedSeats.indices) {
            val host = roomModel.getRoomState()?.getHostState()?.value?.host
            
            // The host, and the owner in room mode -10001, skip the presence check.
            if (host?.getUid() == selectedSeats[seat]) {
                continue
            }
            
            if (roomModel.getRoomState()?.getRoomMode()?.value == -10001 &&
                roomModel.getBasicsRepo()?.getOwnerUid() == selectedSeats[seat] ) {
                continue
            }
            
            val partyId = roomModel.getMemberRepo()
            // Only an explicit "not in room" fails. A null member repo or a null result lets the
            // send go on. A failure also closes the popup.
            if (partyId?.isInRoom(selectedSeats[seat])?.not() == true) {
                TipToast.show(activityContext, R.string.send_gift_error3)
                dismiss()
                return false
            }
        }

        return true
    }

    /**
     * The list is built in this order: the owner (mode -10001 only), then the host, then the
     * occupied seats. seatNum counts the users that end up selected.
     */
    private fun buildUserList(fullRefresh: Boolean){
        if (!userListLocked) {
            val userList = ArrayList<ObleRexRadioSeatInfo>()
            val seatIds = roomModel.getGiftRepo()?.getPreselectedUids()
            var seatNum = 0
          // Preselected uids are counted even if they are not in the list built below.
          seatIds?.forEach { uid ->
                seatNum++
                getSeatGiftView()?.selectUser(uid)
            }

            if (roomModel.getRoomState()?.getRoomMode()?.value == -10001) {
                val user = roomModel.getBasicsRepo()?.findUser(roomModel.getBasicsRepo()?.getOwnerUid() ?: 0)
                if (user != null) {
                    val seatUser = ObleRexRadioSeatInfo().apply {
                        this.uid = user.getUid()
                        this.nickName = user.getNickName()
                        this.seatIndex = -1
                    }
                    userList.add(seatUser)
                }
            }

            val host = roomModel.getRoomState()?.getHostState()?.value?.host
            if (host != null && host.getUid() != 0 && host.getUid() != App.getInstance().getMyUid()) {
                val seatUser = ObleRexRadioSeatInfo().apply {
                    this.uid = host.getUid()
                    this.nickName = host.getNickName()
                    this.seatIndex = -1
                }
                // Auto-selection happens only on a full refresh with no preselected uids, and only
                // for users who are on the mic.
                if (fullRefresh && (seatIds == null || seatIds.isEmpty())) {
                    if (roomModel.getMicRepo()?.isOnMic(seatUser.uid) == true) {
                        seatNum++
                        getSeatGiftView()?.selectUser(seatUser.uid)
                    }
                }
                userList.add(seatUser)
            }
            
            roomModel.getRoomState()?.getSeatList()?.value?.let { seats ->
                seats.indices.forEach { i ->
                    val seat = seats[i]
                    // Empty seats (uid 0) and the current user are never offered as receivers.
                    if (seat.uid == 0 || seat.uid == App.getInstance().getMyUid()) {
                        return@forEach
                    }
                    // A seat held by the host is moved to the front of the list.
                    if (host?.getUid() == seat.uid) {
                        userList.add(0, seat)
                    } else {
                        if ((seatIds == null || seatIds.isEmpty()) && fullRefresh  ) {
                            if (roomModel.getMicRepo()?.isOnMic(seat.uid) == true) {
                                getSeatGiftView()?.selectUser(seat.uid)
                                seatNum++
                            }
                        }
                        userList.add(seat)
                    }
                }
            }

            if ((seatIds == null || seatIds.isEmpty()) && fullRefresh) {
                // When there is exactly one candidate and nothing was selected, that candidate
                // becomes the receiver without a tap.
                if (userList.size == 1 && seatNum == 0) {
                    getSeatGiftView()?.selectUser(userList[0].uid)
                    seatNum++
                    selectedUser = userList[0].toUserModel()
                    currentReceiverId = userList[0].uid
                    updateSendMode(selectedUser)
                }
            }

            getInputLayout()?.setSendMultiUser(seatNum)
            getSeatGiftView()?.setSeatList(userList, fullRefresh)
        } else {
            if (selectedUser != null) {
                val userInfo2 = UserInfo2()
                UserModel.fillUserInfo(userInfo2, selectedUser!!)
                getSeatGiftView()?.setUserInfo(userInfo2)
                getSeatGiftView()?.setOnFocusButtonClick { data ->
                    getPresenterT()?.focusUser(data as Int)
                }
            }
        }
    }

    override fun initSeatView() {
        super.initSeatView()

        getSeatGiftView()?.setCallback { type, user, num ->
            if (type == 3 && user == null) {
                applySelectedUser(type, selectedUser)
            } else {
                applySelectedUser(type, user)
            }

            val selectedUIdList = getSeatGiftView()?.getSelectedUIdList()
            val shouldSelectHost = roomModel.getGiftRepo()?.shouldClearRecord(selectedUIdList?.let { cr.s_2.z0(it) })
            // When the repo says the stored record no longer fits the new selection, both the
            // local gift and the repo record are dropped.
            if (shouldSelectHost == true) {
                bindGiftSelection(null, null)
                roomModel.getGiftRepo()?.setCurrentRecord(null)
            }

            getInputLayout()?.setSendMultiUser(num)
        }
    }

    fun onGiftSent(code: Int, sendReqId: Long, chargeType: Int, guideStatus: Int) {
        getPresenterT()?.dismissBottomSheet()
        // The pending entry is removed whatever the code. Only a 200 refreshes the input layout.
        getPresenterT()?.getPendingRecords()?.remove(sendReqId)
        if (code == 200) {
            this.getInputLayout()?.updateAfterSend(chargeType, guideStatus)
        }
    }

    fun handleSendResult(code: Int, msg: String?, sendReqId: Long, chargeType: Int, guideStatus: Int) {
        getPresenterT()?.dismissBottomSheet()
        val map = getPresenterT()?.getPendingRecords()
        val record = map?.get(sendReqId)
        // The entry is removed before branching, so a repeated or unknown sendReqId gets no
        // success analytics.
        map?.remove(sendReqId)
        when {
            code == 200 -> {
                if (record != null) {
                    AdjustReportUtil.reportEvent(
                        R.string.sev_send_gift_success_in_room,
                        0,
                        R.string.fir_send_gift_success_in_room
                    )
                    FAUtil.logEventLimited("send_gift_success")
                }
                getInputLayout()?.updateAfterSend(chargeType, guideStatus)
            }
            code == 10022 -> {
                getPresenterT()?.let {
                    it.showRechargeDialog(RechargeData(false, 0))
                }
            }
            // The server message is shown only for codes other than 200 and 10022. Without a
            // message, a generic failure text is shown.
            !TextUtils.isEmpty(msg) -> {
                TipToast.showText(App.getInstance(), msg)
            }
            else -> {
                TipToast.showText(App.getInstance(), App.getResString(R.string.faile))
            }
        }
    }

    fun setPickedUserNum2(pickedUserNum: Int) {
        this.pickedUserNum = pickedUserNum
        computeDefaultToHost()
    }

    fun bindGiftSelection(selectedGift: ItemRecord?, countdown: Countdown?) {
        selectedGift2 = selectedGift
        getInputLayout()?.bindRecord(selectedGift, countdown)
    }

    override fun updateLayoutStyle() {
        getSeatGiftView()?.setVisibility(View.VISIBLE)
        getSeatGiftView()?.setAllMicHeadClickCallback { seatId ->
            val user = roomModel.getBasicsRepo()?.findUser((seatId as ObleRexRadioSeatInfo).uid)
            user?.let { roomModel.getBasicsRepo()?.showUserCard(it) }
            dismiss()
        }
        getInputLayout()?.setPanelType(1, true)
        getInputLayout()?.setPickedUserNum(0)
        getInputLayout()?.setFirstRechargeView(false)
        getInputLayout()?.setPartyPanelWatcher(object : GiftInputLayout.PartyPanelWatcher {
            override fun onInputCountClick() {
                showInputDialog()
            }

            override fun onCountSelected(count: Int) {
                getPresenterT()?.setSelectedCount(count)
                when {
                    // A count of 0 drops the selected gift, so a null record is stored in the
                    // repo.
                    count == 0 -> {
                        selectedGift2 = null
                    }
                    else -> {
                        selectedGift2?.setCount(count)
                    }
                }
                roomModel.getGiftRepo()?.setCurrentRecord(selectedGift2)
            }

            override fun onPanelVisibilityChanged(visible: Boolean) {
                // The repo is told only on real changes, not on every callback.
                if (panelVisible != visible) {
                    roomModel.getGiftRepo()?.setPanelShowing(visible)
                    panelVisible = visible
                }
            }

            override fun onCountCleared() {
                selectedGift2 = null
                getPresenterT()?.setSelectedCount(0)
                roomModel.getGiftRepo()?.setCurrentRecord(null)
            }
        })
        // getContentLayout() must be non-null here. The top corners are rounded 15dp and the
        // bottom corners stay square.
        BackgroundBuilder
            .of(getContentLayout()!!)
            .fill(
                GiftPanelStyles.Theme.getBackgroundColor(1),
                0.0f
            )
            .radius(15.dpToPxFloat, 15.dpToPxFloat, 0.0f, 0.0f)
    }

    fun refreshSeatsForType(type: Int, seats: ArrayList<ObleRexRadioSeatInfo>){
        // applySelectedUser(type, null) leaves sendMode at 4 or 5, so the list is always replaced
        // here.
        applySelectedUser(type, null)
        if (sendMode != 0 && sendMode != 1 && sendMode != 2) {
            getSeatGiftView()?.setSeatList(seats, false)
        }
    }

    fun applySelectedUser(type: Int, user: UserModel?) {
        updateSendMode(user)
        if (user == null) {
            // without a picked user the receiver falls back to the default one
            currentReceiverId = if (defaultToHost) {
                defaultReceiverId
            } else {
                -1
            }
            // Modes 4 and 5 have no single receiver, so the id is 0.
            if (sendMode == 4 || sendMode == 5) {
                currentReceiverId = 0
            }
            return
        }

        selectedUser = user
        currentReceiverId = user.getUid()

        if (type == 2) {
            val seats = MicListHelper.getMicList()
            if (!seats.isNullOrEmpty()) {
                // For type 2, this records whether the receiver is the first mic entry. A null
                // first entry throws.
                isCurrentHostInList = seats[0]!!.getUid() == currentReceiverId
            }
        } else if (type == 4 || type == 5) {
            currentReceiverId = 0
        }
    }

    fun setUserListLocked(locked: Boolean) {
        userListLocked = locked
    }

    fun setReceiverId(value: Int) {
        // While showing, only the default changes, so the user's current pick is kept.
        if (isShowing) {
            defaultReceiverId = value
        } else {
            defaultReceiverId = value
            currentReceiverId = value
        }
    }

    override fun sendCloseEvent() {
        // Closing goes back to the default receiver and forgets the picked user.
        currentReceiverId = if (defaultToHost) {
            defaultReceiverId
        } else {
            -1
        }
        selectedUser = null
    }

    override fun sendShowEvent() {
       getInputLayout()?.setBalance(UserInfoManager.getInstance().getUserInfo().balance)
    }

    override fun sendGiftRequest() {
        // A stored record carries its own receivers and count, so target validation runs only
        // without one.
        if (selectedGift2 == null && !validateSendTargets()) {
            return
        }

        val receiverId: Int
        val receiverIds: String?
        val receiverUser: UserModel?
        val gift: Gift?
        val count: Int

        if (selectedGift2 != null) {
            receiverId = selectedGift2!!.getReceiverId()
            receiverIds = selectedGift2!!.getReceiverIds()
            receiverUser = selectedGift2!!.getReceiverUser()
            gift = selectedGift2!!.getGift()
            count = selectedGift2!!.getCount()
            getPresenterT()?.setSendTag(selectedGift2!!.getSendTag())
        } else {
            receiverId = currentReceiverId
            receiverIds = getSeatGiftView()?.getSendUIdString()
            receiverUser = selectedUser
            gift = selectedGift
            count = giftNum
            // Mode 111 gets a per-second tag. Every other mode shares the tag "1".
            if (getSendMode() == 111) {
                getPresenterT()?.setSendTag((System.currentTimeMillis() / 1000).toString())
            } else {
                getPresenterT()?.setSendTag("1")
            }
        }

        getPresenterT()?.setTargetUid(receiverId)
        // The count is never below 1. It is 1 when selectedSeats is empty on the record path.
        getPresenterT()?.setReceiverCount(max(selectedSeats.size, 1))
        getPresenterT()?.setReceiverIds(receiverIds)
        getPresenterT()?.setReceiverUser(receiverUser)
        getPresenterT()?.setGift(gift, count)
        getPresenterT()?.submit()
        // Both the selection and the bundle are cleared after submit, so the next send cannot
        // reuse them.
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

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // The flag is reset so the next visibility change reaches the repo.
        panelVisible = false
        roomModel.getGiftRepo()?.setPanelShowing(panelVisible)
        GuideDialogManager.getInstance().setGiftPanelShowing(false)
    }

    override fun show() {
        super.show()
        GuideDialogManager.getInstance().setGiftPanelShowing(true)
        // A full refresh runs on show, so auto-selection happens here and not in the flow
        // collectors.
        buildUserList(true)
        getInputLayout()?.let {
            it.showRecord(roomModel.getGiftRepo()?.getCurrentRecord())
        }
    }

    fun showFirstRechargeView() {
        getInputLayout()?.setFirstRechargeView(true)
    }

    companion object
}
