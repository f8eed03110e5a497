/*
 * Hosts a movie party room screen: on view creation it reads the "party" argument, registers with
 * the injected PartyRoomActions component, installs a back handler, starts collecting the
 * component's flows and then asks it to join the room. The room content sits in a ViewStub that is
 * only inflated once joinStatus reports the room as joined, so partyRoomBinding stays null until
 * then and the handlers that touch the views go through safe calls. Incoming events go to
 * handleRoomEvent, to GiftAnimManager for queued animation effects, or to BayWindowNotifier, which
 * is also handed to both pager pages. Destroying the view releases the notifier and stops the
 * animation manager.
 */
package com.fensalin.singlite.function.party.room.movie

import app.analytics.collectEvent
import app.analytics.collectRoomData
import app.analytics.collectGlobalEvent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewStub
import androidx.activity.OnBackPressedCallback
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.ViewCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import androidx.fragment.app.viewModels
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.lifecycleScope
import analytics.BayWindowNotifier
import app.control.SessionControl
import com.fensalin.joyparty.R
import com.fensalin.singlite.deprecate.bean.party.PartyRoom
import com.fensalin.singlite.deprecate.bean.user.UserModel
import com.fensalin.singlite.function.party.room.PartyMessageFragment
import com.fensalin.singlite.function.party.viewmodel.MovieRoomViewModel
import com.fensalin.singlite.function.party.widgt.firstrecharge.FirstRechargeView
import app.analytics.PartyRoomActions
import dagger.hilt.android.AndroidEntryPoint
import app.databinding.MovieRoomContentBinding
import app.databinding.MovieRoomFragmentBinding
import app.party.event.PartyAction
import app.ext.gone
import app.gift4.GiftAnimManager
import app.guide2.GuideDialogManager
import app.bean.item.ItemRecord
import javax.inject.Inject
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import app.party.popup.BottomNewFunctionPopContent
import app.util.PreferenceStore
import recharge.FirstRechargeTrial

@AndroidEntryPoint
class MovieRoomFragment : Hilt_MovieRoomFragment() {

    /**
     * Assigned in onCreateView, so it must not be read before the view exists.
     */
    private lateinit var rootBinding: MovieRoomFragmentBinding

    /**
     * Null until setupRoomPage inflates the content stub. Events that arrive before then are
     * dropped by the safe calls on it.
     */
    private var partyRoomBinding: MovieRoomContentBinding? = null

    @Inject
    lateinit var component: PartyRoomActions

    private val viewModel by viewModels<MovieRoomViewModel>()

    /**
     * One manager is shared by three pairs of effect views. Each handler rebinds the SVGA and VAP
     * views before it enqueues, so the target is whichever pair was bound last.
     */
    private val playManager = GiftAnimManager()
    /**
     * The same instance is given to both pager pages and to window effects, and it is released in
     * onDestroyView.
     */
    private val messageDispatcher: BayWindowNotifier = BayWindowNotifier()

    /**
     * Set only when a free trial time remains. It is hidden when a first-recharge award arrives.
     */
    private var firstRechargeView: FirstRechargeView? = null

    companion object

    /**
     * A zero or negative remaining time adds no view, which leaves firstRechargeView null.
     */
    private fun showFirstRechargeBanner(rootLayout: ConstraintLayout, anchorId: Int) {
        val remainingMillis = FirstRechargeTrial().getFreeRemainingMillis(false)
        if (remainingMillis > 0L) {
            firstRechargeView = FirstRechargeView.companion.addTo(rootLayout, anchorId, remainingMillis)
        }
    }

    /**
     * Each block launches in viewLifecycleOwner.lifecycleScope, so collection stops with the view
     * and this must run after the view is created, as it does from onViewCreated.
     */
    private fun collect() {
        component.collectGlobalEvent {
            viewLifecycleOwner.lifecycleScope.launch {
                getState().collect { action ->
                    handleRoomEvent(action)
                }
            }
        }
        component.collectEvent {
            viewLifecycleOwner.lifecycleScope.launch {
                // Each flow gets its own child coroutine, so a collect that never completes does
                // not block the flows after it.
                launch {
                    getProfile().collect { action ->
                        handleRoomEvent(action)
                    }
                }
                launch {
                    getGiftEffect().collect { data ->
                        partyRoomBinding?.noticeLayout?.let {
                            it.addAnimView(data)
                        }
                    }
                }
                launch {
                    // Hides the trial banner and closes any recharge dialog on every emission. It
                    // shows the award dialog only when the emitted data is non-null.
                    getFirstRechargeAward().collect { data ->
                        if (firstRechargeView != null) {
                            firstRechargeView?.gone()
                        }
                        component.getDialogHolder().dismissRechargeDialog()
                        data?.let {
                            component.getDialogHolder().showFirstRechargeAward(data)
                        }
                    }
                }
                launch {
                    getGameInfo().collect { data ->
                        partyRoomBinding?.let {
                            // The normal gift views are rebound here because an earlier game
                            // result may have left the manager pointed at the high or super views.
                            playManager.bindSvgaView(it.effectLayout.giftSvgaView)
                            playManager.bindVapView(it.effectLayout.giftVapView)
                            playManager.enqueue(data)
                        }
                    }
                }
                launch {
                    getGameResult().collect { data ->
                        partyRoomBinding?.let {
                            // Priority 2 uses the high views and priority 3 the super views. Any
                            // other priority is not played.
                            when (data.priority) {
                                2 -> {
                                    playManager.bindSvgaView(it.effectLayout.highSvgaView)
                                    playManager.bindVapView(it.effectLayout.highVapView)
                                    playManager.enqueue(data, true)
                                }
                                3 -> {
                                    playManager.bindSvgaView(it.effectLayout.superSvgaView)
                                    playManager.bindVapView(it.effectLayout.superVapView)
                                    playManager.enqueue(data, true)
                                }
                            }
                        }
                    }
                }
                launch {
                    getWindowEffect().collect { data ->
                       partyRoomBinding?.let {
                           // Levels 2 and 3 both switch the notifier to K_ROOM and add the user.
                           // Other levels, and events that arrive before inflation, are ignored.
                           when (data.level) {
                               2 -> {
                                   messageDispatcher.setState(BayWindowNotifier.DisplayState.K_ROOM)
                                   messageDispatcher.addUserInfo(data.user)
                               }
                               3 -> {
                                   messageDispatcher.setState(BayWindowNotifier.DisplayState.K_ROOM)
                                   messageDispatcher.addUserInfo(data.user)
                               }
                           }
                       }
                    }
                }
            }
        }
        component.collectRoomData {
            viewLifecycleOwner.lifecycleScope.launch {
                launch {
                    // Emissions that arrive before inflation are lost, which is why setupRoomPage
                    // reads the current value once more.
                    banners.collectLatest {
                        partyRoomBinding?.bannerView?.bindData(it)
                    }
                }
                launch {
                    joinStatus.collectLatest {
                        // Repeated joined emissions are harmless because setupRoomPage returns
                        // early once the stub is inflated.
                        if (it.hadJoinedRoom) {
                            setupRoomPage()
                        }
                    }
                }
            }
        }
    }

    /**
     * Null and unlisted PartyAction types fall through to the empty else branch.
     */
    private fun handleRoomEvent(action: PartyAction?) {
        when (action) {
            is PartyAction.Confirm -> {
                activity?.finish()
            }
            is PartyAction.ClearUser -> {
                partyRoomBinding?.let {
                    if (action.user != null) {
                        it.chatPanel.setReply(action.user)
                    }
                    // The keyboard is opened even when the action carries no user, so no reply
                    // target is set in that case.
                    it.chatPanel.showInputKeyboard(true, false)
                }
            }
            is PartyAction.EffectShown -> {
                if (ItemRecord.hasStock(action.effect)) {
                    viewModel.startBottomBarGuideLoop()
                } else {
                    viewModel.hideGuide()
                }
            }
            is PartyAction.Cancel -> {
                partyRoomBinding?.let {
                    it.chatPanel.resetPanel()
                }
            }
            is PartyAction.Skip -> {
                // The password share dialog needs both "from" equal to 1 and a non-empty password.
                // For example, from=1 with an empty password shows nothing, and a missing "from"
                // reads as -1.
                val bundle = component.getSavedBundle()
                if (null != bundle) {
                    val from = bundle.getInt("from", -1)
                    val psw = bundle.getString("password")
                    if (from == 1 && !psw.isNullOrEmpty()) {
                        GuideDialogManager.getInstance().showPasswordShareDialog(psw)
                    }
                }
                // The gift guide shows when the preference is true, and also when it has never
                // been written, because the default is true.
                if (PreferenceStore.getInstance().getBoolean("key_show_party_guide", true)) {
                    GuideDialogManager.getInstance().showGiftGuideDialogs(childFragmentManager)
                }
            }
            is PartyAction.GiftPreview -> {
                component.getDialogHolder().showPartyMiroNex(action.toUser, action.config, action.gift)
            }
            is PartyAction.Dismiss -> {
                // Page 0 is the MovieHomeFragment, as set up by the adapter in setupRoomPage.
                partyRoomBinding?.pager?.currentItem = 0
            }
            is PartyAction.Retry -> {
                component.getDialogHolder().dismissGiftPopup()
            }
            else -> {}
        }
    }

    /**
     * Safe to call repeatedly: only the first call, before the stub is inflated, builds the room
     * UI.
     */
    private fun setupRoomPage() {
        if (rootBinding.content.isInflated) {
            return
        }
        // The non-null assertion relies on the isInflated check above, since the stub is still
        // present until it is inflated.
        val roomView: ViewStub = rootBinding.content.viewStub!!
        val root: View = roomView.inflate()
        partyRoomBinding = DataBindingUtil.bind(root)

        // If binding yields null, none of the setup below runs.
        val viewBinding = partyRoomBinding ?: return
        viewBinding.pager.adapter =
            object : FragmentPagerAdapter(childFragmentManager) {
                // With a count of 2 the adapter only requests positions 0 and 1, so the throwing
                // branch is never reached through it.
                override fun getCount(): Int = 2
                override fun getItem(position: Int): Fragment {
                    return when (position) {
                        1 -> {
                            PartyMessageFragment().also {
                                it.setRoom(messageDispatcher)
                            }
                        }
                        0 -> {
                            MovieHomeFragment().also {
                                it.roomInfo = messageDispatcher
                            }
                        }
                        else -> {
                            throw IllegalStateException("no support position")
                        }
                    }
                }
            }
        viewBinding.chatPanel.setMaxWords(300)
        viewBinding.chatPanel.setActionType(101)
        viewBinding.chatPanel.setEmojiButtonVisible(true)
        viewBinding.chatPanel.setChatCallback(object : SessionControl {
            override fun bindUser(user: UserModel?, text: String?) {
                // A null text is sent as an empty string, and the panel is then reset.
                component.sendText(user, text ?: "")
                viewBinding.chatPanel.resetPanel()
            }
        })
        viewBinding.lyRoom.addWatchView(viewBinding.chatPanel)
        // Any touch watched on lyRoom resets the chat panel and reports the event as handled by
        // returning true.
        viewBinding.lyRoom.setWatcher {
            viewBinding.let {
                it.chatPanel.resetPanel()
                true
            }
        }
        viewBinding.bannerView.setLocalScene(-109)
        // 同步当前的横幅数据
        component.collectRoomData {
            // Reads the current value directly instead of waiting for the next emission.
            viewBinding.bannerView.bindData(banners.value)
        }

        // 展示首充 banner，锚定在 vBanner
        showFirstRechargeBanner(viewBinding.lyRoom, R.id.vBanner)

        // Pads the content bottom by the system inset, so a 48px navigation bar gives 48px of
        // bottom padding. The insets are returned unconsumed.
        ViewCompat.setOnApplyWindowInsetsListener(viewBinding.lyRoom) { _, insets ->
            val bar = insets.systemWindowInsets
            viewBinding.contentLayout.setPadding(0, 0, 0, bar.bottom)
            insets
        }
        // Ties disposal of the composition to the view tree lifecycle, so the composition does not
        // outlive the inflated content.
        viewBinding.composeView.setViewCompositionStrategy(
            ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed,
        )
        viewBinding.composeView.setContent {
            val state by viewModel.guideState.collectAsStateWithLifecycle()
            // Nothing is drawn while the guide state holds no guide. Dismissing the popup clears
            // it through the view model.
            state.guide?.let { guide ->
                BottomNewFunctionPopContent(
                    text = guide.text,
                    autoHide = state.isAlwaysSHow,
                    onDismiss = { viewModel.hideGuide() },
                    onClick = {},
                    variant = guide.type
                )
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        rootBinding = MovieRoomFragmentBinding.create(inflater, container, false)
        return rootBinding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Both helpers are fields of the fragment, so they are released here, when the view is
        // destroyed.
        messageDispatcher.release()
        playManager.stop()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val argument = arguments
        // Without a "party" argument the activity is finished and setup stops before anything is
        // registered with the component.
        val mParty =
            argument?.getSerializable("party") as PartyRoom?
                ?: run {
                    activity?.finish()
                    return
                }
        component.setSavedBundle(argument)
        component.attachMovieFragment(this)

        // The callback is registered with viewLifecycleOwner, so it is removed when the view is
        // destroyed.
        activity?.onBackPressedDispatcher
            ?.addCallback(viewLifecycleOwner, object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    // The Boolean from resetPanel decides: true ends back handling here, and
                    // before inflation the result is false.
                    val isPanelOpen =
                        if (null == partyRoomBinding) {
                            false
                        } else {
                            (partyRoomBinding as MovieRoomContentBinding).chatPanel
                                .resetPanel()
                        }
                    if (isPanelOpen) {
                        return
                    }
                    // Once the room content exists, back goes to the dialog holder's close. Before
                    // that, it leaves the room.
                    if (rootBinding.content.isInflated) {
                        val dialogHolder = component.getDialogHolder()
                        dialogHolder.close()
                    } else {
                        component.leaveRoom()
                    }
                }
            })

        // Collectors are started before the join request, so joinStatus updates caused by joining
        // reach setupRoomPage.
        collect()
        component.joinRoom(mParty, false, argument, argument?.getString("share_token"))
    }
}
