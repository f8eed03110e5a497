/*
 * Hosts a party room screen: it reads a PartyRoom from the arguments, joins the room through the
 * injected PartyRoomActions, and inflates the room content from a ViewStub once the join status
 * reports that the user has joined. Flows exposed by PartyRoomActions feed handleUiEvent, which
 * drives the sound effect overlay, the chat panel, the guide dialogs and the view model's guide
 * and clap loops. collectRoomFlows routes the gift, window, banner and first-recharge flows into
 * the inflated views. contentBinding is null until setupRoomPage runs and again after
 * onDestroyView, so view work checks it first; effectHelper and effectController belong to the
 * fragment and outlive the view.
 */
package com.fensalin.singlite.function.party.room

import app.analytics.collectEvent
import app.analytics.collectRoomData
import app.analytics.collectGlobalEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.os.Bundle
import android.content.Intent
import androidx.activity.OnBackPressedCallback
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.ViewCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentPagerAdapter
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch

import app.analytics.PartyRoomActions
import app.bean.item.ItemRecord
import app.databinding.PartyRoomBinding
import app.databinding.PartyRoomBinding3
import app.diagnostics.ReportUtil
import app.gift4.GiftAnimManager
import app.guide2.GuideDialogManager
import app.party.clap.ClapAnimContent
import app.party.event.PartyAction
import app.party.popup.BottomNewFunctionPopContent
import app.util.PreferenceStore
import analytics.BayWindowNotifier
import app.control.SessionControl
import com.fensalin.joyparty.R
import com.fensalin.singlite.App
import com.fensalin.singlite.deprecate.bean.party.PartyRoom
import com.fensalin.singlite.function.party.viewmodel.PartyRoomViewModel
import com.fensalin.singlite.function.party.widgt.firstrecharge.FirstRechargeView
import com.fensalin.singlite.function.party.room.common.ui.SoundEffectView
import com.fensalin.singlite.deprecate.service.MediaService
import com.fensalin.singlite.deprecate.bean.user.UserModel
import recharge.FirstRechargeTrial
import app.ext.gone
import app.party.state3.PartyFlowProvider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest

@AndroidEntryPoint
class PartyRoomFragment : Hilt_PartyRoomFragment() {
    companion object

    /**
     * Set in onCreateView and read by the back handler, bindRoomInfo and setupRoomPage; touching
     * it before onCreateView throws because it is lateinit.
     */
    internal lateinit var rootBinding: PartyRoomBinding3

    /**
     * Non-null only between setupRoomPage and onDestroyView; collectors that find it null drop
     * their event instead of queueing it.
     */
    internal var contentBinding: PartyRoomBinding? = null
    /**
     * Injected by Hilt; it holds savedBundle and the dialogHolder, joins and leaves the room, and
     * exposes the flows collected below.
     */
    @Inject
    lateinit var component: PartyRoomActions

    /**
     * Scoped to this fragment; its clap, guide and anim state flows decide what the Compose
     * content shows.
     */
    internal val viewModel: PartyRoomViewModel by viewModels()
    /**
     * Assigned only when the trial still has free time, hidden when a first-recharge award
     * arrives, and cleared with the view.
     */
    private var firstRechargeView: FirstRechargeView? = null

    private fun showFirstRechargePendant(interceptLayout: ConstraintLayout, vHeader: Int) {
        // When the remaining time is zero or negative, no pendant is added and no exposure is
        // tracked.
        val freeTime = FirstRechargeTrial().getFreeRemainingMillis(false)
        if (freeTime > 0) {
            firstRechargeView = FirstRechargeView.companion.addTo(interceptLayout, vHeader, freeTime)
            ReportUtil.trackName("firstRecharge_pendant_exposure")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Not attached here; the fragment manager adds the returned root to the container.
        rootBinding = PartyRoomBinding3.inflate(inflater, container, false)
        return rootBinding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        contentBinding = null
        firstRechargeView = null
    }

    override fun onDestroy() {
        // Both helpers belong to the fragment, not the view, and are shared with the pager pages.
        // They are released here when the fragment goes.
        effectController.release()
        effectHelper.stop()
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        // Sent on every resume, not only the first, so coming back from another screen repeats the
        // stop request.
        val receiver = Intent(MediaService.MusicReceiver.ACTION_STOP)
        App.getInstance().sendBroadcast(receiver)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A missing or non-PartyRoom "party" argument finishes the activity before the component
        // is attached or any collector is registered.
        val party = arguments?.getSerializable("party") as PartyRoom?
        if (party == null) {
            activity?.finish()
            return
        }
        // The bundle is stored before joining so the Skip event can later read "from" and
        // "password" from it, and the collectors are registered before joinRoom starts.
        component.savedBundle = arguments
        component.attachRoomFragment(this)
        applyRoomBackground(party)
        registerFlowCollectors()
        component.joinRoom(party, false, arguments, arguments?.getString("share_token"))
    }

    private fun applyRoomBackground(room: PartyRoom?) {
        bindRoomInfo(room)
        // The callback is tied to viewLifecycleOwner, so it is removed when the view is destroyed
        // and added again with the next view.
        activity?.onBackPressedDispatcher?.addCallback(viewLifecycleOwner, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                if (contentBinding?.chatPanelLayout?.resetPanel() == true) {
                    // 如果输入面板已处理了返回事件，则不进行默认处理
                    return
                }
                // Once the content is inflated, back leaves the room while playing and otherwise
                // closes the open dialogs; before inflation, while still joining, back always
                // leaves.
                if (rootBinding.component.isInflated) {
                    if (component.isPlaying) {
                        component.leaveRoom()
                    } else {
                        component.dialogHolder.close()
                    }
                } else {
                    component.leaveRoom()
                }
            }
        })
    }

    private fun bindRoomInfo(room: PartyRoom?) {
        // 玩法 9 使用蒙面房背景
        val backgroundRes = if (room?.playMode == 9) {
            R.drawable.room_masked_bg_defult
        } else {
            R.drawable.room_default_bg
        }
        // Also called from the roomInfo collector in collectRoomFlows, so the background follows
        // room updates; a null room gets the default background.
        rootBinding.image.setImageResource(backgroundRes)
    }

    /**
     * Every collector runs in the view lifecycle scope and is cancelled when the view is
     * destroyed.
     */
    private fun registerFlowCollectors() {
        component.collectGlobalEvent {
            viewLifecycleOwner.lifecycleScope.launch { state.collect { handleUiEvent(it) } }
        }
        component.collectEvent {
            // collectRoomFlows only launches child coroutines and returns at once, so
            // profile.collect starts right after it in the same coroutine.
            viewLifecycleOwner.lifecycleScope.launch { collectRoomFlows(this@collectEvent); profile.collect { handleUiEvent(it) } }
        }
        component.collectRoomData {
            // Each hadJoinedRoom emission calls setupRoomPage; its isInflated guard keeps the
            // inflation to one time.
            viewLifecycleOwner.lifecycleScope.launch { joinStatus.collect { if (it.hadJoinedRoom) setupRoomPage() } }
        }
        component.collectRoomData {
            viewLifecycleOwner.lifecycleScope.launch {
                roomInfo.collect { room ->
                    if (room?.state?.isPreviewState == true) {
                        // A room still in preview state is joined again, this time with no bundle
                        // or share token.
                        component.joinRoom(room, false, null, null)
                    }
                }
            }
        }
    }

    private fun handleUiEvent(event: PartyAction) {
        when(event) {
            is PartyAction.Back -> viewModel.clearGuideState()

            is PartyAction.SetFlag -> {
                if (event.enabled) {
                    // Adds the effect view only to an empty frame, so repeated enabled events do
                    // not stack overlays; endSong runs only when a view is actually added.
                    val frameLayout = contentBinding?.frameLayout
                    if (frameLayout != null && frameLayout.childCount == 0) {
                        val view = SoundEffectView(requireContext())
                        view.setAnimation(AnimationUtils.loadAnimation(requireContext(), R.anim.sound_effect_in))
                        view.animation.start()
                        frameLayout.addView(view)
                        component.endSong()
                    }
                } else {
                    val frameLayout = contentBinding?.frameLayout
                    if (frameLayout != null && frameLayout.childCount > 0) {
                        val effectView = frameLayout.getChildAt(0)
                        if (effectView is SoundEffectView) {
                            effectView.clearAnimation()
                            effectView.animation = AnimationUtils.loadAnimation(requireContext(), R.anim.sound_effect_out)
                            effectView.animation.setAnimationListener(object : Animation.AnimationListener {
                                override fun onAnimationStart(animation: Animation) {}
                                override fun onAnimationEnd(animation: Animation) {
                                    // Reads contentBinding again when the animation ends, because
                                    // the view may have been destroyed while the out animation
                                    // ran.
                                    contentBinding?.frameLayout?.removeAllViews()
                                }
                                override fun onAnimationRepeat(animation: Animation) {}
                            })
                            effectView.animation.start()
                        }
                    }
                }
            }

            is PartyAction.EffectShown -> {
                val type = event.effect
                // With stock for the shown effect type the bottom bar guide loop starts; without
                // stock the anim state is cleared, which hides the effect pop in the Compose
                // content.
                if (ItemRecord.hasStock(type)) {
                    viewModel.startBottomBarGuideLoop()
                } else {
                    viewModel.clearAnimState()
                }
            }

            is PartyAction.Ready -> viewModel.startBottomBarGuideLoop()

            is PartyAction.Confirm -> activity?.finish()

            is PartyAction.Pause -> viewModel.startClapQueueLoop()

            is PartyAction.ClearUser -> contentBinding?.apply{
                // The reply target is optional; the keyboard opens even when the event carries no
                // user.
                event.user?.let { chatPanelLayout.setReply(it) }
                chatPanelLayout.showInputKeyboard(true, false)
            }

            is PartyAction.Cancel -> contentBinding?.chatPanelLayout?.resetPanel()

            is PartyAction.Skip -> {
                val bundle = component.savedBundle
                if (null != bundle) {
                    // A missing "from" reads as -1. Example: from = 1 with password "" shows no
                    // share dialog, because the password must be non-empty.
                    val from = bundle.getInt("from", -1)
                    val password = bundle.getString("password")
                    if (from == 1 && password?.isNotEmpty() == true) {
                        GuideDialogManager.getInstance().showPasswordShareDialog(password)
                    }
                }
                // The gift guide dialogs show when the preference is true or has never been
                // written, since the default is true.
                if (PreferenceStore.getInstance().getBoolean("key_show_party_guide", true)) {
                    GuideDialogManager.getInstance().showGiftGuideDialogs(childFragmentManager)
                }
            }

            is PartyAction.GiftPreview -> {
                component.dialogHolder.showPartyMiroNex(event.toUser, event.config, event.gift)
            }

            is PartyAction.Dismiss -> contentBinding?.viewPager?.setCurrentItem(0)

            else -> {}// 忽略其他状态变化
        }

    }

    internal fun setupRoomPage() {
        // The guard also protects the viewStub!! below, because the stub reference is only there
        // until it has been inflated.
        if (rootBinding.component.isInflated) return
        contentBinding = DataBindingUtil.a(rootBinding.component.viewStub!!.inflate())
        contentBinding?.run {
                viewPager.adapter = object : FragmentPagerAdapter(childFragmentManager) {
                    // Both pages get the same fragment-owned effectController, which the
                    // window-effect collector updates.
                    override fun getItem(position: Int): androidx.fragment.app.Fragment = if(position == 0) {
                        PartyHomeFragment().apply { roomState = effectController }
                    } else {
                        PartyMessageFragment().apply { setRoom(effectController) }
                    }

                    // The pager always has these two pages: home at 0 and messages at 1.
                    override fun getCount() = 2
                }

                chatPanelLayout.setMaxWords(300)
                chatPanelLayout.setActionType(101)
                chatPanelLayout.setEmojiButtonVisible(true)
                chatPanelLayout.setChatCallback(object : SessionControl {
                    override fun bindUser(user: UserModel?, text: String?) {
                        // A null text is sent as an empty string, and the panel is reset after
                        // each send.
                        component.sendText(user, text ?: "")
                        chatPanelLayout.resetPanel()
                    }
                })

                interceptLayout.addWatchView(chatPanelLayout)
                // The watcher resets the chat panel and then returns true.
                interceptLayout.setWatcher { chatPanelLayout.resetPanel();true }

                // 设置横幅的展示场景为 PartyRoom 界面
                bannerView.setLocalScene(-102)

                // Binds the current banner list once at setup; later changes arrive through the
                // collectLatest collector in collectRoomFlows.
                component.collectRoomData { bannerView.bindData(banners.value) }

                // The pendant is placed relative to the vBanner view id.
                showFirstRechargePendant(interceptLayout, R.id.vBanner)

                composeView.apply {
                    // The composition is disposed when the view tree's lifecycle is destroyed,
                    // which follows the fragment view, not the fragment.
                    setViewCompositionStrategy(
                        ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
                    )
                    setContent {
                        val clapState by viewModel.clapStateFlow.collectAsStateWithLifecycle()
                        val guideState by viewModel.guideStateFlow.collectAsStateWithLifecycle()
                        val effectState by viewModel.animStateFlow.collectAsStateWithLifecycle()
                        // Only the first non-null state is shown, in this order: guide, clap,
                        // effect. Example: with both a guide and clap info set, only the guide pop
                        // shows until clearGuideState runs.
                        when{
                            guideState.guide != null -> {
                                BottomNewFunctionPopContent(
                                    text = guideState.guide?.text,
                                    autoHide = guideState.isAlwaysSHow,
                                    onDismiss = { this@PartyRoomFragment.viewModel.clearGuideState() },
                                    onClick = {}
                                )
                            }
                            clapState.clapInfo != null -> {
                                ClapAnimContent(info = clapState.clapInfo, onClick = {
                                    component.dialogHolder.showClapList()
                                }, onHidden = { viewModel.clearClapState() })
                            }
                            effectState.guide != null -> this@PartyRoomFragment.apply {
                                BottomNewFunctionPopContent(
                                    text = effectState.guide?.text,
                                    autoHide = effectState.isAlwaysSHow,
                                    onDismiss = { viewModel.clearAnimState() },
                                    onClick = {},
                                    variant = effectState.guide!!.type
                                )
                            }
                        }
                    }
                }
                // Pads the content by the bottom system inset and returns the same insets, so the
                // listener itself does not consume them.
                ViewCompat.setOnApplyWindowInsetsListener(interceptLayout) { _, insets ->
                    constraintLayout.setPadding(0, 0, 0, insets.systemWindowInsets.bottom)
                    insets
                }
            }
        }

    /**
     * A single manager serves every gift tier; each collector rebinds it to that tier's SVGA and
     * VAP views before enqueueing.
     */
    private val effectHelper = GiftAnimManager()

    /**
     * Passed to both pager pages in setupRoomPage and changed by the window-effect collector.
     */
    private val effectController = BayWindowNotifier()

    /**
     * 收集各功能等状态流
     * @param provider 状态流"遥控器" [PartyFlowProvider]
     */
    protected fun CoroutineScope.collectRoomFlows(provider: PartyFlowProvider) {
        // 房间信息
        launch {
            // Each feature runs in its own child coroutine of the given scope, so they collect
            // concurrently and are all cancelled with that scope.
            component.collectRoomData { this@collectRoomFlows.launch { roomInfo.collect { bindRoomInfo(it) } } }
        }

        // 房内礼物特效 (公告栏)
        launch {
            // Gift effects go to the notice layout only while the content is inflated; before that
            // they are dropped.
            provider.giftEffect.collect { contentBinding?.noticeLayout?.addAnimView(it) }
        }

        // 首充礼物
        launch {
            provider.firstRechargeAward.collect { bean ->
                firstRechargeView?.gone() // 隐藏入口
                component.dialogHolder.dismissRechargeDialog()
                bean?.let { component.dialogHolder.showFirstRechargeAward(it) }
            }
        }

        // 普通礼物特效
        launch {
            provider.gameInfo.collect {
                // Effects that arrive before the content is inflated are dropped, not queued.
                val bd = contentBinding ?: return@collect
                effectHelper.bindSvgaView(bd.specialEffectLayout.giftSvgaView)
                effectHelper.bindVapView(bd.specialEffectLayout.giftVapView)
                effectHelper.enqueue(it)
            }
        }

        // 高级/超级礼物特效
        launch {
            provider.gameResult.collect { effect ->
                val bd = contentBinding ?: return@collect
                // Priority 3 uses the super views and priority 2 the high views; any other
                // priority is ignored here.
                when (effect.priority) {
                    3 -> { // Super
                        effectHelper.bindSvgaView(bd.specialEffectLayout.superSvgaView)
                        effectHelper.bindVapView(bd.specialEffectLayout.superVapView)
                        effectHelper.enqueue(effect, true)
                    }

                    2 -> { // High
                        effectHelper.bindSvgaView(bd.specialEffectLayout.highSvgaView)
                        effectHelper.bindVapView(bd.specialEffectLayout.highVapView)
                        effectHelper.enqueue(effect, true)
                    }
                }
            }
        }

        // 窗口特效
        launch {
            provider.windowEffect.collect { effect ->
                contentBinding ?: return@collect
                // Levels 3 and 2 both switch the notifier to K_ROOM and add the effect's user;
                // other levels are ignored, and nothing is done before inflation.
                when (effect.level) {
                    3 -> {
                        effectController.setState(BayWindowNotifier.DisplayState.K_ROOM)
                        effectController.addUserInfo(effect.user)
                    }

                    2 -> {
                        effectController.setState(BayWindowNotifier.DisplayState.K_ROOM)
                        effectController.addUserInfo(effect.user)
                    }
                }
            }
        }

        // 房间横幅
        launch {
            // With collectLatest, a newer banner list replaces one still being handled; a null
            // contentBinding skips the bind.
            component.collectRoomData { this@collectRoomFlows.launch { banners.collectLatest { contentBinding?.bannerView?.bindData(it) } } }
        }
    }
}
