package com.fensalin.singlite.function.party.dialog.anonymous

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.PopupWindow
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.ktx.ColorUtils
import com.fensalin.joyparty.R
import com.fensalin.singlite.App
import com.fensalin.singlite.function.party.room.anonymous.AnonymousUserCardViewModel
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import app.databinding.AnonymousCardBinding
import app.databinding.PopUserManagerBinding
import app.party.event.PartyAction
import app.ext.colorOf
import app.ext.dpToPx
import app.ext.dpToPxFloat
import app.ext.getStringRes
import app.ext.newBackgroundDrawable
import app.ext.newShapeBackground
import app.ext.setDrawableCornerRadius
import app.ext.setGradient
import app.ext.setShapeCornerRadius
import app.ext.setShapeFillColor
import javax.inject.Inject
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import app.analytics.PartyRoomActions

/**
 * 匿名用戶資料卡 Dialog
 *
 * 包含拍手互動和管理員功能（設置管理員、請下麥等）
 */
class AnonymousUserDialog : Hilt_AnonymousUserDialog(), View.OnClickListener {

    /**
     * 依賴注入組件
     */
    @Inject
    lateinit var component: PartyRoomActions

    /**
     * ViewBinding 實例
     */
    private lateinit var binding: AnonymousCardBinding

    /**
     * ViewModel
     */
    private val viewModelLazy by viewModels<AnonymousUserCardViewModel>()

    /**
     * 彈窗實例（管理員菜單）
     */
    private var popupWindow: PopupWindow? = null

    /**
     * 初始化 Dialog 樣式
     *
     * @param savedInstanceState 保存的實例狀態
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        // setStyle must run here, before the dialog is built, because DialogFragment applies the
        // style and theme only when it creates the dialog.
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.ObleRexModeDialog)
    }

    /**
     * 創建視圖
     *
     * @param inflater 佈局填充器
     * @param container 父容器
     * @param savedInstanceState 保存的實例狀態
     * @return 創建的視圖
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = AnonymousCardBinding.inflate(inflater, container, false).apply { binding = this }.root

    /**
     * 銷毀視圖
     * 清理彈窗資源
     */
    override fun onDestroyView() {
        super.onDestroyView()
        // The popup is anchored to nameText in this layout, so it is closed together with the view
        // rather than left showing after its anchor is gone.
        popupWindow?.dismiss()
    }

    /**
     * 開始顯示 Dialog
     * 設置 Dialog 寬度和高度
     */
    override fun onStart() {
        super.onStart()
        // The dialog window exists only after the dialog is shown, so the size and gravity are set
        // here, giving a full-width, content-high sheet at the bottom of the screen.
        dialog?.window?.run {
            attributes.width = WindowManager.LayoutParams.MATCH_PARENT
            attributes.height = WindowManager.LayoutParams.WRAP_CONTENT
            setGravity(Gravity.BOTTOM)
            // Editing the fields of attributes does not apply them; assigning the object back
            // calls Window.setAttributes so the window uses the new width and height.
            attributes = attributes
        }
    }

    /**
     * 視圖創建完成
     * 設置按鈕樣式、初始化控件和收集狀態數據流
     *
     * @param view 視圖
     * @param savedInstanceState 保存的實例狀態
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // setupButtons must run first so the click listener and static backgrounds exist before
        // the flows start redrawing the action button.
        setupButtons()
        collectFlows()
    }

    /**
     * 設置按鈕樣式
     */
    private fun setupButtons() {
        binding.closeButton.newShapeBackground().setShapeFillColor(ColorUtils.withAlpha(App.resolveColor(R.color.pure_white), 0.06f)).setShapeCornerRadius(dpToPxFloat(18))
        binding.badgeImage.newShapeBackground().setShapeFillColor(ColorUtils.withAlpha(colorOf(R.color.white), 0.06f)).setShapeCornerRadius(dpToPxFloat(20))
        binding.nameText.newShapeBackground().setShapeFillColor(ColorUtils.withAlpha(colorOf(R.color.white), 0.1F)).setShapeCornerRadius(dpToPxFloat(14))
        // One listener serves every clickable view in the layout; onClick tells the views apart by
        // identity.
        binding.setClickListener(this)
    }

    /**
     * 收集數據流
     */
    private fun collectFlows() {
        // 監聽 Profile Action 事件
        viewModelLazy.registerListener { profile ->
            viewLifecycleOwner.lifecycleScope.launch {
                // This collection lives in the view's lifecycleScope, so it stops when the view is
                // destroyed but keeps running while the dialog is stopped.
                profile.profile.collect { action ->
                    val userInfo = viewModelLazy.stateFlow.value.user
                    // The user is read from stateFlow on every event, so matching uses the current
                    // user; when no user is loaded yet, SetLock and Select events are dropped.
                    when (action) {
                        is PartyAction.SetLock -> {
                            // Only an event whose index equals the shown user's uid marks that
                            // user as having broken anonymity; Select with a matching index clears
                            // it again.
                            if (userInfo != null && action.index == userInfo.uid) {
                                viewModelLazy.setBreakAnonymous()
                            }
                        }
                        is PartyAction.Select -> {
                            if (userInfo != null && action.index == userInfo.uid) {
                                viewModelLazy.resetBreakAnonymous()
                            }
                        }
                        else -> {
                            // 忽略其他 Action
                        }
                    }
                }
            }
        }

        // 監聽 Message StateFlow 事件：列表中包含該匿名用戶的 uid 時關閉 Dialog
        viewModelLazy.registerMessageListener { message ->
            viewLifecycleOwner.lifecycleScope.launch {
                launch {
                    // collectLatest drops handling of an older list when a newer one arrives; the
                    // first list that contains the shown uid closes the dialog.
                    message.micSeatIndexes.collectLatest { micSeatIndexes ->
                        if (micSeatIndexes.contains(viewModelLazy.stateFlow.value.user?.uid)) {
                            dismiss()
                        }
                    }
                }
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            // Collection is cancelled when the view drops below STARTED and restarted on return,
            // and the StateFlow then re-emits its current value, so the card is redrawn.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModelLazy.stateFlow.collectLatest { userState ->
                    val userFull = userState.user ?: return@collectLatest
                    // A state with a null user returns before this line, leaving the card as it
                    // was.
                    binding.headPortrait.loadHeadImage(userFull.headImg)
                    binding.cardText.setText(userFull.nick)
                    // 僅當該用戶不是 ownerUid 且具備任一管理權限時顯示管理按鈕
                    binding.nameText.isVisible = userFull.uid != viewModelLazy.getOnlineCount() && viewModelLazy.getUserInfo()?.let { selfUserInfo ->
                        component.canChangeSeat(selfUserInfo.role) || component.isAnchorSeat(selfUserInfo.role) || component.isMicEnabled(selfUserInfo.role) || component.isUserOnMic(selfUserInfo.role)
                    } == true
                    // isClap equal to 1 shows the revoke icon, a translucent white background and
                    // the cancel text; any other value shows the gradient button and the clap
                    // text.
                    if (userFull.isClap == 1) {
                        val drawable = ResourcesCompat.getDrawable(resources, R.drawable.room_masked_icon_clap_revoke, null)
                        // setCompoundDrawables uses the drawable's own bounds, so they are set to
                        // 34dp square here; without bounds the icon would not be drawn at a usable
                        // size.
                        drawable?.setBounds(0, 0, dpToPx(34), dpToPx(34))
                        binding.actionButton.setCompoundDrawables(drawable, null, null, null)
                        binding.actionButton.newShapeBackground().setShapeFillColor(ColorUtils.withAlpha(App.resolveColor(R.color.pure_white), 0.06f)).setShapeCornerRadius(dpToPxFloat(20))
                        binding.actionButton.setText(getStringRes(R.string.cancel_clap))
                    } else {
                        val drawable = ResourcesCompat.getDrawable(resources, R.drawable.room_masked_icon_clap_other_b, null)
                        drawable?.setBounds(0, 0, dpToPx(34), dpToPx(34))
                        binding.actionButton.setCompoundDrawables(drawable, null, null, null)
                        binding.actionButton.newBackgroundDrawable().setGradient(GradientDrawable.Orientation.LEFT_RIGHT, colorOf(R.color.brush_start), colorOf(R.color.brush_end)).setDrawableCornerRadius(dpToPxFloat(20))
                        binding.actionButton.setText(getStringRes(R.string.clap))
                    }
                    // 已破除匿名時隱藏拍手按鈕（保留佔位）
                    binding.actionButton.run {
                        // INVISIBLE keeps the button's space in the layout, and because isVisible
                        // is then false, onClick also ignores taps on it.
                        visibility = if (userFull.isBreakAnonymous == 1) View.INVISIBLE else View.VISIBLE
                    }
                }
            }
        }
    }

    /**
     * 顯示更多操作菜單 PopupWindow
     * 包含管理員設置、鎖麥、禁言等功能，根據用戶狀態和權限顯示不同的菜單項
     */
    private fun showMore() {
        // The state is read once when the menu opens; labels and flags in the popup do not update
        // while it stays open.
        val userState = viewModelLazy.stateFlow.value
        // Any earlier popup is closed first so that popupWindow only ever refers to the one on
        // screen.
        popupWindow?.dismiss()
        val popup = PopupWindow()
        val bindingView = PopUserManagerBinding.inflate(layoutInflater, null, false)
        bindingView.root.newShapeBackground().setShapeFillColor(Color.BLACK).setShapeCornerRadius(dpToPxFloat(10))
        bindingView.fourthText.setText(getStringRes(if (userState.isMuted) R.string.black_cancel else R.string.black))
        bindingView.fourthIcon.setImageResource(if (userState.isMuted) R.drawable.oom_icon_manage_silence else R.drawable.room_icon_manage_silence_colse)
        bindingView.thirdText.setText(getStringRes(if (userState.isLocked) R.string.locked_cancel else R.string.lock))
        bindingView.thirdIcon.setImageResource(if (userState.isLocked) R.drawable.room_icon_manage_blockade_cancel else R.drawable.room_icon_manage_blockade)
        val userInfo = viewModelLazy.getUserInfo()
        // dismiss() here closes the fragment, not the popup; the popup then closes through
        // onDestroyView.
        bindingView.thirdRow.setOnClickListener { view ->
            viewModelLazy.toggleLock()
            dismiss()
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
        }
        bindingView.fourthRow.setOnClickListener { view ->
            viewModelLazy.toggleMute()
            dismiss()
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
        }
        // With no user info, the first and second rows keep their layout defaults and get no click
        // listeners, and the third and fourth rows keep their layout visibility.
        userInfo?.let {
            // administration is true only for a role equal to 400, and host only when the host uid
            // equals this user's uid; both are passed to the toggles so the view model knows which
            // way to switch.
            val administration = it.role == 400
            val host = viewModelLazy.getHostUid() == it.uid
            bindingView.firstText.setText(getStringRes(if (administration) R.string.cancel_admin else R.string.set_admin))
            bindingView.secondText.setText(getStringRes(if (host) R.string.drop_person_host else R.string.invite_person_host))
            bindingView.firstIcon.setImageResource(if (administration) R.drawable.room_icon_manage_manager_colse else R.drawable.room_icon_manage_manager)
            bindingView.secondIcon.setImageResource(if (host) R.drawable.room_icon_manage_hostposition_colse else R.drawable.room_icon_manage_hostposition)
            // Each row is shown only when the matching component check passes for the role; the
            // third and fourth rows get listeners earlier but are hidden here when their check
            // fails.
            bindingView.firstRow.isVisible = component.isMicEnabled(it.role)
            bindingView.secondRow.isVisible = component.isUserOnMic(it.role)
            bindingView.firstRow.setOnClickListener {view ->
                viewModelLazy.toggleSpeakBan(administration)
                dismiss()
                SensorsDataAutoTrackHelper.trackViewOnClick(view)
            }
            bindingView.secondRow.setOnClickListener {view ->
                viewModelLazy.toggleHost(host)
                dismiss()
                SensorsDataAutoTrackHelper.trackViewOnClick(view)
            }
            bindingView.fourthRow.isVisible = component.canChangeSeat(it.role)
            bindingView.thirdRow.isVisible = component.isAnchorSeat(it.role)
        }
        popup.run {
            contentView = bindingView.root
            width = ViewGroup.LayoutParams.WRAP_CONTENT
            height = ViewGroup.LayoutParams.WRAP_CONTENT
            isCancelable = true
            // Focusable together with outside-touchable lets a tap outside the popup close it.
            isFocusable = true
            isOutsideTouchable = true
            // The reference is stored before showing so that onDestroyView and the next showMore
            // call can dismiss this popup.
            popupWindow = this
            // The menu drops below nameText, shifted 10dp to the right and 5dp down.
            showAsDropDown(binding.nameText, dpToPx(10), dpToPx(5))
        }
    }

    /**
     * 處理點擊事件
     *
     * @param v 被點擊的視圖
     */
    override fun onClick(v: View) {
        binding.run {
            // Views match by instance; a click on any view not listed does nothing here but is
            // still tracked below.
            when (v) {
                // 關閉 Dialog
                rightLayout -> dismiss()
                // 更新房間用戶信息
                badgeImage -> {
                    // The room user info update is requested before the dialog closes, so the
                    // request does not depend on this view staying alive.
                    viewModelLazy.updateRoomUserInfo()
                    dismiss()
                }
                // 拍手/取消拍手（點擊拍手按鈕）
                actionButton -> {
                    // Taps on the INVISIBLE button, after anonymity is broken, do not toggle the
                    // clap.
                    if (actionButton.isVisible) {
                        viewModelLazy.toggleClap()
                    }
                }
                // 顯示管理員操作菜單
                nameText -> showMore()
                // 通知房間用戶信息
                closeButton -> viewModelLazy.notifyRoomUserInfo()
            }
        }
        // Every click passed to this listener is reported for tracking, whether or not a branch
        // above matched.
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }
}
