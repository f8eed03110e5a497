/*
 * Shows a user's profile card as a full-screen, translucent DialogFragment whose content is driven
 * by MiniProfileViewModel. onViewCreated reads the arguments, builds the views and lists, starts
 * the flow collectors and only then dispatches ProfileEvent.Init, so no early state is missed.
 * Each uiState emission rebinds the user, pet, gifts and records, while eventFlow carries
 * FocusState results back from follow actions. Clicks reach onClick through the binding and become
 * listener callbacks, navigation or view-model intents. viewModel.state.fontColor is shared by
 * every tinted icon, and the one management popup lives in mPop until the dialog is dismissed.
 */
package com.fensalin.singlite.function.mine.miniprofile

import android.content.DialogInterface
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.PopupWindow
import android.widget.SeekBar
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.fensalin.joyparty.R
import com.fensalin.singlite.App
import com.fensalin.singlite.datacenter.bean.toUserInfo
import com.fensalin.singlite.deprecate.bean.user.UserInfo2
import com.fensalin.singlite.deprecate.views.TipToast
import com.fensalin.singlite.function.mine.MineActivity
import com.fensalin.singlite.function.mine.gift.ReceivedGiftActivity
import com.fensalin.singlite.function.mine.repo.MineService
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import app.common.runAfterLogin
import dagger.hilt.android.AndroidEntryPoint
import app.databinding.PartyProfileFragmentBinding
import app.databinding.PopUserManagerBinding
import app.diagnostics.ReportUtil
import dialog.TextTipDialog
import app.ext.colorOf
import app.ext.dpToPx
import app.ext.dpToPxFloat
import app.ext.getCurrentId
import app.ext.getStringRes
import app.ext.gone
import app.ext.invisible
import app.ext.newShapeBackground
import app.ext.setShapeCornerRadius
import app.ext.setShapeFillColor
import app.ext.takeUpToList
import app.ext.visible
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.launch
import app.navigation.AppUriHelper
import app.navigation.MusicSourceType
import app.navigation.NavUiHelper
import download2.NetworkUtils
import app.account.model.PetInfo
import app.mine.ui.GiftAdapter
import app.mine.ui.MineRecordAdapter
import app.mine.ui.MineUserEventListener
import app.billing.RelationManager
import app.party.tracking.RoomEventTracker
import app.util.ActivityStack
import app.util.BackgroundBuilder
import app.util.DateUtil
import app.util.NumberFormatUtil
import app.util.ResourceProvider
import app.util.ScreenUtil
import app.util.StatusBarUtils
import app.util.StringHelper

/**
 * Hilt injects this dialog through the generated Hilt_MiniProfileDialog base, and every click from
 * the main layout is handled by onClick.
 */
@AndroidEntryPoint
class MiniProfileDialog : Hilt_MiniProfileDialog(), View.OnClickListener {
    private val viewModel: MiniProfileViewModel by viewModels()
    private lateinit var binding: PartyProfileFragmentBinding
    /**
     * Receives every user action the card forwards; it is cleared in onDestroyView, so later
     * callbacks go nowhere.
     */
    var listener: MineUserEventListener? = null
    /**
     * At most one management popup is kept here; showManagePopup replaces it and onDismiss closes
     * it.
     */
    private var mPop: PopupWindow? = null
    private var mRecordAdapter: MineRecordAdapter? = null
    private var mGiftAdapter: GiftAdapter? = null
    /**
     * Counts consecutive idle settles at the end of the gift list; the second one opens the
     * received-gift page.
     */
    private var mPhotoIndex = 0

    /**
     * The cover image follows setting.showAvatar and the verify icon follows setting.showFans;
     * infoRow6 is hidden for a missing user or for the current account from getCurrentId.
     */
    private fun updateBottomBar(data: UserInfo2?) {
        binding.coverImage.visibility = if (viewModel.setting.showAvatar) View.VISIBLE else View.GONE
        binding.verifyIcon.visibility = if (viewModel.setting.showFans) View.VISIBLE else View.GONE

        if (data == null || data.uid == getCurrentId()) {
            binding.infoRow6.visibility = View.GONE
        } else {
            binding.infoRow6.visibility = View.VISIBLE
        }
    }

    /**
     * A null user leaves the button untouched. An already focused uid hides the button; otherwise
     * the icon is re-tinted with the current font color before the button is shown, so it also
     * picks up color changes when called again after a FocusState.
     */
    private fun updateFocusButton(data: UserInfo2?) {
        data ?: return
        if (RelationManager.getInstance().isFocused(data.uid)) {
            binding.followButton.gone()
        } else {
            val drawable = loadTintedDrawable(R.drawable.oblerex_card_focus_icon2)
            BackgroundBuilder.create(binding.followButton).withRadius(18f)
            binding.followButton.setCompoundDrawablesRelative(drawable, null, null, null)
            binding.followButton.text = getStringRes(R.string.focus)
            binding.followButton.visible()
        }
    }

    /**
     * The card icon shows for the logged-in account or when cardType is nonzero; a null user
     * counts as cardType 0. Example: another user with cardType 0 hides the icon, the same user
     * with cardType 2 shows it.
     */
    private fun updateIdCard(data: UserInfo2?) {
        val cardType = if (data != null) data.cardType else 0

        if((data != null && data.uid == App.getContext().userId) || cardType != 0){
            binding.genderIcon.visible()
        }else{
            binding.genderIcon.gone()
        }
    }

    /**
     * Color and icon are chosen only by sex == 1; any other value, and a null user, take the else
     * branches.
     */
    private fun updateSex(data: UserInfo2?) {
        val isMale = data != null && data.sex == 1
        val color = if (isMale) {
            colorOf(R.color.color_FF91BE)
        } else {
            colorOf(R.color.color_91C8FF)
        }
        val icon = if (isMale) {
            R.drawable.comm_icon_female_white
        } else {
            R.drawable.comm_icon_man_white
        }
        val drawable = loadTintedDrawable(icon)
        // Without a birthday the badge shows only the icon, so padding drops to 0; with one,
        // DateUtil.getAge fills the text and 2dp separates it from the icon.
        if(data == null || data?.birthday.isNullOrEmpty()){
            binding.valueText1.text = ""
            binding.valueText1.compoundDrawablePadding = 0
        }else{
            val age = DateUtil.getAge(data?.birthday, null)
            binding.valueText1.text = age.toString()
            binding.valueText1.compoundDrawablePadding = dpToPx(2)
        }

        // The non-relative setter draws the drawable at the bounds set in loadTintedDrawable.
        binding.valueText1.setCompoundDrawables(drawable, null, null, null)
        BackgroundBuilder.create(binding.valueText1).withColor(color, ScreenUtil.dpToPx(8f))
    }

    /**
     * A null user hides the action label and the signature text and stops here, leaving the other
     * fields as they were.
     */
    private fun updateProfileInfo(data: UserInfo2?) {
        if (data == null) {
            binding.infoText5.visibility = View.GONE
            binding.valueText2.visibility = View.GONE
            return
        }

        // The label shows only on other users' cards, and only when one of the four management
        // flags or showBadge is set; on the viewer's own card it is always hidden.
        val showSettings = viewModel.setting.run {
            val showSettings = showFollowButton || showLevel || showMic || showCamera
            data.uid != getCurrentId() && (showSettings || showBadge)
        }

        binding.infoText5.visibility = if (showSettings) View.VISIBLE else View.GONE
        // The text mirrors onClick: with any management flag the label reads "manager" and opens
        // the popup, otherwise it reads "report" and forwards to onUserSelected when showBadge is
        // set.
        binding.infoText5.text = if (viewModel.setting.run { showFollowButton || showLevel || showMic || showCamera }) {
            getStringRes(R.string.manager)
        } else {
            getStringRes(R.string.report)
        }
        binding.valueText2.visibility = if (viewModel.setting.showGift) View.VISIBLE else View.GONE
        binding.portrait.showUserInfoWithName(data, 1, data.headImg)
        // valueText5 was already set in bindUser; here it is written again from the non-null user.
        binding.valueText5.text = StringHelper.formatLocale(getStringRes(R.string.uid_d), data.uid)
        binding.signatureText.text = data.regCcName
        binding.statText2.text = data.fansNum.toString()
        binding.idText.text = data.focusNum.toString()
        binding.infoText3.text = data.joyValue.toString()
        binding.levelView.setUserLevel(data.userLevel)
        binding.wealthView.bindLevel(data.richLevel, data.richTier)
        binding.appellationLabel.visibility = if (data.appellations?.isNotEmpty() == true) View.VISIBLE else View.GONE
        binding.appellationLabel.setAppellations(data.appellations)
        binding.medalsView.setMedalsForTest(data.medalStr, data.uid == App.getContext().userId, false)
        if (viewModel.setting.showGift) {
            // Runs of newlines collapse to one space, so "a\n\nb" becomes "a b"; a null or empty
            // sign falls back to the no-signature string.
            binding.valueText2.text = data.sign.takeIf { !it.isNullOrEmpty() }?.replace("\n+".toRegex(), " ")
                ?: getStringRes(R.string.no_sing_card)
        }
    }

    /**
     * Opened from the follow button when the uid is already focused. OK closes the dialog and
     * dispatches ProfileEvent.Reset only while the network is connected, otherwise it shows a
     * toast; the result comes back through eventFlow into handleFocusState.
     */
    private fun showCancelFocusDialog() {
        val dialog = TextTipDialog(requireActivity())
        dialog.setGravity(Gravity.CENTER)
        dialog.setMessage(ResourceProvider.getInstance().getString(R.string.cancel_focus_tip1))
        dialog.setOkButton(ResourceProvider.getInstance().getString(R.string.cancel_focus)) { dialog1, which ->
            dialog1.cancel()
            if (NetworkUtils.isNetworkConnected()) {
                viewModel.dispatchIntent(ProfileEvent.Reset.INSTANCE)
            } else {
                TipToast.showMessage(
                    App.getContext(),
                    ResourceProvider.getInstance().getString(R.string.net_is_invalid_tip)
                )
            }
        }
        dialog.setCancelButton(ResourceProvider.getInstance().getString(R.string.continue_focus)) { dialog2, which ->
            dialog2.cancel()
        }
        dialog.show()
    }

    /**
     * Any popup already open is dismissed first, so only one is ever shown. Each row's text and
     * icon are picked from one setting flag, and a row click calls the listener and then dismisses
     * the whole dialog.
     */
    private fun showManagePopup(data: UserInfo2) {
        if (mPop != null) {
            mPop!!.dismiss()
        }
        mPop = PopupWindow()
        val popupBinding = PopUserManagerBinding.inflate(layoutInflater, null, false)
        newShapeBackground(popupBinding.firstRow)
            .setShapeFillColor(-0x1000000)
            .setShapeCornerRadius(dpToPxFloat(10))
        popupBinding.fourthText.text = getStringRes(if (viewModel.setting.showReport) R.string.black_cancel else R.string.black)
        popupBinding.fourthIcon.setImageResource(if (viewModel.setting.showReport) R.drawable.oom_icon_manage_silence else R.drawable.room_icon_manage_silence_colse)
        popupBinding.thirdText.text = getStringRes(if (viewModel.setting.showChat) R.string.locked_cancel else R.string.lock)
        popupBinding.thirdIcon.setImageResource(if (viewModel.setting.showChat) R.drawable.room_icon_manage_blockade_cancel else R.drawable.room_icon_manage_blockade)
        popupBinding.firstText.text = getStringRes(if (viewModel.setting.showRank) R.string.cancel_admin else R.string.set_admin)
        popupBinding.secondText.text = getStringRes(if (viewModel.setting.showTags) R.string.drop_person_host else R.string.invite_person_host)
        popupBinding.firstIcon.setImageResource(if (viewModel.setting.showRank) R.drawable.room_icon_manage_manager_colse else R.drawable.room_icon_manage_manager)
        popupBinding.secondIcon.setImageResource(if (viewModel.setting.showTags) R.drawable.room_icon_manage_hostposition_colse else R.drawable.room_icon_manage_hostposition)
        // The third and fourth rows pass the negated flag, the new state to apply, while the fifth
        // and second rows pass the current flag together with the user.
        popupBinding.thirdRow.setOnClickListener { v: View ->
            if (listener != null) listener!!.onUserUpdated(data, !viewModel.setting.showChat)
            dismiss()
            SensorsDataAutoTrackHelper.trackViewOnClick(v)
        }
        popupBinding.fourthRow.setOnClickListener { v: View? ->
            if (listener != null) listener!!.onUserToggled(data, !viewModel.setting.showReport)
            dismiss()
            SensorsDataAutoTrackHelper.trackViewOnClick(
                v
            )
        }
        popupBinding.fifthRow.setOnClickListener { v: View? ->
            if (listener != null) listener!!.onUserStateChanged(viewModel.setting.showRank, data)
            dismiss()
            SensorsDataAutoTrackHelper.trackViewOnClick(
                v
            )
        }
        popupBinding.secondRow.setOnClickListener { v: View? ->
            if (listener != null) listener!!.onUserStateUpdated(viewModel.setting.showTags, data)
            dismiss()
            SensorsDataAutoTrackHelper.trackViewOnClick(
                v
            )
        }
        // Row visibility uses the same four flags that make updateProfileInfo label the button
        // "manager", so at least one row is visible whenever the popup can open.
        popupBinding.fifthRow.visibility = if (viewModel.setting.showCamera ) View.VISIBLE else View.GONE
        popupBinding.secondRow.visibility = if (viewModel.setting.showMic) View.VISIBLE else View.GONE
        popupBinding.fourthRow.visibility = if (viewModel.setting.showLevel) View.VISIBLE else View.GONE
        popupBinding.thirdRow.visibility = if (viewModel.setting.showFollowButton) View.VISIBLE else View.GONE

        mPop!!.contentView = popupBinding.root
        mPop!!.width = ViewGroup.LayoutParams.WRAP_CONTENT
        mPop!!.height = ViewGroup.LayoutParams.WRAP_CONTENT
        isCancelable = true
        // Focusable and outside-touchable together let a tap outside close the popup; it drops 5dp
        // below the label that opened it.
        mPop!!.isFocusable = true
        mPop!!.isOutsideTouchable = true
        mPop!!.showAsDropDown(binding.infoText5, 0, dpToPx(5))
    }

    /**
     * A null pet or empty breedSvga stops the animation; otherwise the animation plays and a click
     * opens the pet's gameUrl when one is set.
     */
    private fun updatePet(pet: PetInfo?) {
        val svga = pet?.breedSvga
        if (svga.isNullOrEmpty()) {
            binding.svgaAvatar.stopAnimation(true)
        } else {
            binding.svgaAvatar.play(svga)
            binding.svgaAvatar.setOnClickListener { view: View? ->
                if (pet != null) {
                    pet.gameUrl?.let { AppUriHelper.handleUri(MusicSourceType(it)) }
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(view)
            }
        }
    }

    private fun bindUser(data: UserInfo2?) {
        // A null or empty fontColor falls back to white. Color.parseColor throws
        // IllegalArgumentException for a string it cannot parse. This is dispatched before the
        // updates below, which tint their icons from viewModel.state.fontColor.
        viewModel.dispatchIntent(ProfileEvent.UpdateTextColor(if (data?.fontColor.isNullOrEmpty()) colorOf(R.color.pure_white) else Color.parseColor(data?.fontColor)))
        binding.nickText.text = data?.nick
        // A null user shows uid 0 rather than leaving stale text.
        binding.valueText5.text = StringHelper.formatLocale(getStringRes(R.string.uid_d), data?.uid ?: 0)
        // These updates run after the color intent above, because updateFocusButton and updateSex
        // read fontColor when they tint.
        updateIdCard(data)
        updateFocusButton(data)
        updateBottomBar(data)
        updateProfileInfo(data)
        updateSex(data)
    }

    /**
     * Three child coroutines run in the fragment's lifecycleScope. The first reports each new
     * distinct user once to listener.onUserLongClicked and skips null users. The second rebinds
     * the whole card on every emission. The third turns FocusState events into UI updates.
     */
    private fun collectFlows() {
        lifecycleScope.launch {
            launch {
                viewModel.uiState
                    .distinctUntilChanged { old, new ->
                        old.user == new.user
                    }
                    .collectLatest {

                        it.user?.let {
                            listener?.onUserLongClicked(it.toUserInfo())
                        }

                    }
            }
            launch {
                viewModel.uiState.collect {
                    bindUser(it.user?.toUserInfo())
                    updatePet(it.pet)
                    val data = it.data
                    // With no data, header and footer become invisible, keeping their layout space
                    // so the card does not jump when data arrives.
                    if (data == null) {
                        binding.headerLayout.invisible()
                        binding.footerLayout.invisible()
                    } else {
                        binding.headerLayout.visible()
                        binding.footerLayout.visible()
                        // An empty or null gift list hides the list and shows the empty hint.
                        // Otherwise the gifts are copied with one null appended, so 3 gifts become
                        // 4 items, and index 3 is the cell that opens ReceivedGiftActivity.
                        val giftDisplays = data.gifts
                        binding.photoList.visibility = if (giftDisplays.isNullOrEmpty()) View.GONE else View.VISIBLE
                        binding.statText1.visibility = if (giftDisplays.isNullOrEmpty()) View.VISIBLE else View.GONE
                        if (giftDisplays.isNullOrEmpty()) {
                            mGiftAdapter?.setItems(giftDisplays)
                        } else {
                            // The trailing null item is the last cell, which opens the received-gift page
                            val newList = ArrayList<MineService.ReceivedGiftSingleBean?>(giftDisplays)
                            newList.add(null)
                            mGiftAdapter?.setItems(newList)
                        }
                        val records = data.records
                        // An empty record list shows the infoText6 hint and hides the record
                        // group.
                        binding.infoText6.visibility = if (records.isNullOrEmpty()) View.VISIBLE else View.GONE
                        binding.group.visibility = if (records.isNullOrEmpty()) View.GONE else View.VISIBLE
                        mRecordAdapter?.setRecords(records?.takeUpToList(2))
                        binding.valueText6.text = data.winRate
                        // ringCount is widened to Long for formatCount.
                        binding.valueText3.text = StringHelper.formatCount(data.ringCount.toLong())
                    }
                }
            }
            launch {
                viewModel.eventFlow.collect {
                    handleFocusState(it)
                }
            }
        }
    }

    /**
     * On success, both cases rebuild the follow button from the current user, so it hides or
     * reappears from RelationManager's answer. Focus failures use a fixed message; UnFocus
     * failures prefer state.error. While a user is loaded, the listener is always told the
     * outcome, with a null message on success.
     */
    private fun handleFocusState(state: FocusState) {
        when (state) {
            is FocusState.Focus -> {
                if (state.success) {
                    updateFocusButton(viewModel.state.user?.toUserInfo())
                } else {
                    TipToast.showMessage(App.getContext(), getStringRes(R.string.fail_focus))
                }
                viewModel.state.user?.toUserInfo()?.also {
                    listener?.onUserNameChanged(state.success, if (state.success) null else getStringRes(R.string.fail_focus), it)
                }
            }

            is FocusState.UnFocus -> {
                if (state.success) {
                    updateFocusButton(viewModel.state.user?.toUserInfo())
                } else {
                    TipToast.showMessage(App.getContext(), state.error ?: getStringRes(R.string.fail_cancel_focus))
                }
                viewModel.state.user?.toUserInfo()?.also {
                    listener?.onUserNameToggled(state.success, if (state.success) null else state.error ?: getStringRes(R.string.fail_cancel_focus), it)
                }
            }
        }
    }

    private fun loadTintedDrawable(resId: Int): Drawable {
        // A missing drawable throws here because of !!; the bounds are required because
        // setCompoundDrawables draws nothing without them.
        val iconDrawable = ResourcesCompat.getDrawable(requireContext().resources, resId, null)!!
        iconDrawable.setBounds(0, 0, iconDrawable.intrinsicWidth, iconDrawable.intrinsicHeight)
        // SRC_IN keeps the icon's shape but paints it fully in fontColor, so the icon changes
        // color whenever fontColor changes.
        iconDrawable.colorFilter = PorterDuffColorFilter(viewModel.state.fontColor, PorterDuff.Mode.SRC_IN)
        return iconDrawable
    }

    /**
     * Creates both adapters. It must run before the uiState collector starts, since setItems and
     * setRecords are skipped through ?. while the adapters are null; onViewCreated calls setupView
     * before collectFlows.
     */
    private fun setupLists() {
        val medalManager = LinearLayoutManager(requireContext())
        medalManager.orientation = LinearLayoutManager.VERTICAL
        binding.medalList.layoutManager = medalManager
        mRecordAdapter = MineRecordAdapter(requireContext())
        binding.medalList.adapter = mRecordAdapter
        mGiftAdapter = GiftAdapter()
        // Only the last position, the appended null cell, opens the received-gift page, using the
        // current uid or 0; every other position is ignored.
        mGiftAdapter!!.setOnItemClickListener { _, position: Int ->
            if (position == mGiftAdapter!!.itemCount - 1) {
                activity?.let {
                    it.startActivity(ReceivedGiftActivity.createIntent(it, viewModel.state.user?.uid ?: 0))
                }
            }
            Unit
        }
        binding.photoList.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
                super.getItemOffsets(outRect, view, parent, state)
                val pos = parent.getChildAdapterPosition(
                    view
                )
                // Every item except the first and the last gets a 10dp left gap; with 4 items,
                // positions 1 and 2 get it, 0 and 3 do not.
                if (pos == 0 || pos == (mGiftAdapter?.itemCount ?: 0) - 1) {
                } else {
                    outRect.left = dpToPx(10)
                }
            }
        })
        binding.photoList.layoutManager = LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false)
        binding.photoList.adapter = mGiftAdapter
        binding.photoList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // Only settled scrolls count. When the last item is fully visible the counter
                // rises; the second such settle in a row resets it and opens the page. Example:
                // fling to the end (1), nudge and settle there again (2) opens it. Settling
                // anywhere else resets the counter to 0.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    val lastItemPosition =
                        (recyclerView.layoutManager as LinearLayoutManager?)?.let { it.findLastCompletelyVisibleItemPosition() == recyclerView.adapter!!.itemCount - 1 } ?: false
                    // Settling at the end of the list twice in a row opens the received-gift page
                    if (lastItemPosition) {
                        mPhotoIndex += 1
                        if (mPhotoIndex >= 2) {
                            mPhotoIndex = 0
                            activity?.let {
                                it.startActivity(ReceivedGiftActivity.createIntent(it, viewModel.state.user?.uid ?: 0))
                            }
                            return
                        }
                    }
                    if (!lastItemPosition) {
                        mPhotoIndex = 0
                    }
                }
            }
        })
    }

    /**
     * uid is the shown user's id, used here only to hide avatarFrame on the viewer's own card.
     * svgaAvatar visibility follows dismissOnTouchOutside, and statText2 starts at "0" until a
     * user is bound.
     */
    private fun setupView(miniProfileDialogSetting: MiniProfileDialogSetting, uid: Int) {
        setupLists()

        binding.svgaAvatar.visibility = if (miniProfileDialogSetting.dismissOnTouchOutside) View.VISIBLE else View.GONE
        newShapeBackground(binding.statText1).setShapeFillColor(Color.parseColor("#4d546BB4"))
            .setShapeCornerRadius(dpToPxFloat(10))
        BackgroundBuilder.create(binding.messageButton).withRadius(20f)
        BackgroundBuilder.create(binding.infoText5).withColor(colorOf(R.color.pure_white_8), dpToPxFloat(14f))
        BackgroundBuilder.create(binding.coverImage).withColor(colorOf(R.color.pure_white_8), dpToPxFloat(20))
        BackgroundBuilder.create(binding.verifyIcon).withColor(colorOf(R.color.pure_white_8), dpToPxFloat(20))
        BackgroundBuilder.create(binding.avatarFrame).withColor(colorOf(R.color.black_20), dpToPxFloat(7.5))
        binding.levelView.setSource(-103)
        binding.wealthView.setWealthLevel(-103, true)
        binding.medalsView.setStyle(1)
        binding.avatarFrame.visibility = if (miniProfileDialogSetting.showFriendButton && uid != App.getContext().userId) View.VISIBLE else View.GONE
        // Routes every click wired in the layout binding to onClick.
        binding.setClickListener(this)
        binding.statText2.text = "0"
        if (miniProfileDialogSetting.showMedal) {
            binding.badgeRow.visible()
            binding.seekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
                // Progress 0 shows the muted icon. The listener receives progress as a fraction of
                // max: max 100 and progress 25 give 0.25.
                override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                    if (progress == 0) {
                        binding.vipIcon.setImageResource(R.drawable.room_icon_volume_close)
                    } else {
                        binding.vipIcon.setImageResource(R.drawable.room_icon_volume)
                    }
                    if (listener != null) {
                        listener!!.onProgressChanged(progress.toFloat() / seekBar.max)
                    }
                }

                override fun onStartTrackingTouch(seekBar: SeekBar) {
                }

                // Tracking happens once when the touch ends, not on every progress step.
                override fun onStopTrackingTouch(seekBar: SeekBar) {
                    val roomEventTracker = RoomEventTracker()
                    roomEventTracker.trackCardSounds()
                    SensorsDataAutoTrackHelper.trackViewOnClick(seekBar)
                }
            })
            // Set after the listener is attached, so any change of value reaches
            // listener.onProgressChanged; toInt truncates, so max 100 and scale 0.505 give 50.
            binding.seekBar.progress = (binding.seekBar.max * miniProfileDialogSetting.scale).toInt()
        }
    }

    /**
     * While no user, or a user with uid 0, is loaded, every click except statusDot only tracks and
     * returns. statusDot with a null user also returns without dismissing. Branches that reach the
     * end are tracked once by the last line.
     */
    override fun onClick(v: View) {
        val user = viewModel.state.user
        if (v != binding.statusDot && (user == null || user.uid == 0)) {
            SensorsDataAutoTrackHelper.trackViewOnClick(v)
            return
        }

        if (user == null) {
            SensorsDataAutoTrackHelper.trackViewOnClick(
                v
            )
            return
        }

        // Toggles between muted and full volume; the change runs through the seek bar listener,
        // which updates the icon and notifies the listener.
        if (v == binding.vipIcon) {
            if (binding.seekBar.progress == 0) {
                binding.seekBar.progress = binding.seekBar.max
            } else {
                binding.seekBar.progress = 0
            }
        } else if (v == binding.statusDot) {
            dismiss()
        } else if (v == binding.messageButton) {
            ReportUtil.trackEventWithPairs("personalinfo_click","source" to viewModel.setting.position, "position" to 3)
            runAfterLogin {
                NavUiHelper.openChatWithOptions(user.uid, user.nick, true)
            }
        } else if (v == binding.portrait) {
            ReportUtil.trackEventWithPairs("personalinfo_click","source" to viewModel.setting.position, "position" to 1)
            val userId = user.uid
            // For position 1 MineActivity is started directly, choosing the self intent when the
            // uid is the logged-in account; other positions go through NavUiHelper.openMine.
            if (viewModel.setting.position == 1) {
                ActivityStack.startSafely(
                    App.getContext(),
                    if (userId == App.getContext().userId) MineActivity.newSelfIntent(
                        App.getContext(), 3
                    ) else MineActivity.newIntentWithSource(App.getContext(), userId, 1)
                )
            } else {
                NavUiHelper.openMine(userId)
            }
            dismiss()
        } else if (v == binding.followButton) {
            ReportUtil.trackEventWithPairs("personalinfo_click","source" to viewModel.setting.position, "position" to 2)
            // Inside the login guard, a focused uid asks for confirmation first; otherwise
            // ProfileEvent.Dismiss is dispatched only while connected, and its result arrives
            // later as a FocusState.
            runAfterLogin {
                if (RelationManager.getInstance().isFocused(user.uid)) {
                    showCancelFocusDialog()
                } else {
                    if (NetworkUtils.isNetworkConnected()) {
                        viewModel.dispatchIntent(ProfileEvent.Dismiss.INSTANCE)
                    } else {
                        TipToast.showMessage(
                            App.getContext(),
                            getStringRes(R.string.net_is_invalid_tip)
                        )
                    }
                }
            }
        } else if (v == binding.coverImage) {
            ReportUtil.trackEventWithPairs("personalinfo_click","source" to viewModel.setting.position, "position" to 5)
            listener?.onUserRemoved(user.toUserInfo())
            dismiss()
        } else if (v == binding.infoText5) {
            // Uses the same flag test as the label text; when neither case holds, the click does
            // nothing beyond tracking.
            with(viewModel.setting) {
                if (showFollowButton || showLevel || showMic || showCamera) {
                    ReportUtil.trackEventWithPairs("personalinfo_click","source" to viewModel.setting.position, "position" to 6)
                    showManagePopup(user.toUserInfo())
                } else if (showBadge) {
                    listener?.onUserSelected(user.toUserInfo())
                    dismiss()
                }
            }
        } else if (v == binding.verifyIcon) {
            ReportUtil.trackEventWithPairs("personalinfo_click","source" to viewModel.setting.position, "position" to 4)
            listener?.onUserClicked(user.toUserInfo())
            dismiss()
        } else if (v == binding.genderIcon) {
            // Reachable only while updateIdCard shows the icon.
            ReportUtil.track2("homecard_click", mapOf("click_source" to 2))
            NavUiHelper.navigator.openWebPageFromId(user.uid, user.cardtype)
            dismiss()
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style must be set in onCreate, before the dialog is created, to take effect.
        setStyle(
            STYLE_NORMAL,
            android.R.style.Theme_Translucent_NoTitleBar_Fullscreen
        )
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // DialogFragment creates its dialog before inflating the view, so the window can already
        // take the animation style here.
        dialog?.window?.attributes?.windowAnimations = R.style.popWindow_animation
        binding = PartyProfileFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the listener keeps the dialog from calling back into a host whose view is gone.
        listener = null
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // The popup is not part of the dialog's window, so it is closed and released together with
        // the dialog.
        if (mPop != null) {
            mPop!!.dismiss()
            mPop = null
        }
    }

    /**
     * Window attributes are applied after the dialog is shown: full screen, content at the bottom,
     * and a 0.4 dim behind it.
     */
    override fun onStart() {
        super.onStart()
        val dialog = dialog ?: return
        val window = dialog.window ?: return
        StatusBarUtils.setStatusBarStyle(window, false)
        val attributes = window.attributes
        attributes.dimAmount = 0.4f
        attributes.flags = attributes.flags or WindowManager.LayoutParams.FLAG_DIM_BEHIND
        attributes.width = ViewGroup.LayoutParams.MATCH_PARENT
        attributes.height = ViewGroup.LayoutParams.MATCH_PARENT
        attributes.gravity = Gravity.BOTTOM
        window.attributes = attributes
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Missing arguments fall back to uid 0, no user and a default MiniProfileDialogSetting.
        val bundle = arguments
        val userInfo = bundle?.getSerializable("userInfo") as UserInfo2?
        val uid = bundle?.getInt("uid") ?: 0
        val miniProfileDialogSetting = bundle?.getParcelable<MiniProfileDialogSetting>("miniProfileDialogSetting") ?: MiniProfileDialogSetting()

        // The displayed id prefers the passed user's uid over the bare uid argument.
        setupView(miniProfileDialogSetting, userInfo?.uid ?: uid)

        collectFlows()

        // Dispatched after collectFlows, so the collectors see the state produced by Init.
        viewModel.dispatchIntent(ProfileEvent.Init(uid, userInfo, miniProfileDialogSetting))

        ReportUtil.trackEventWithPairs("personalinfo_popup","source" to miniProfileDialogSetting.position)
    }
}
