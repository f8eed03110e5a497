/*
 * Runs the party room screen. It inflates the page layout, sends taps on its three buttons to one
 * click handler, and swaps a mode-specific child fragment into the play area as room data changes.
 * Room data and events are collected from the injected bridge in coroutines tied to the view
 * lifecycle. The same bridge supplies the dialog holder and room manager used by the click
 * handlers and the bulletin popup. A saved bundle whose "from" is 1 makes the screen request audio
 * recording before it calls the bridge's host action.
 */
package com.fensalin.singlite.function.party.room

import app.analytics.collectEvent
import app.analytics.collectRoomData
import android.Manifest
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.TextView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import analytics.BayWindowNotifier
import app.analytics.PartyRoomActions
import com.fensalin.joyparty.R
import com.fensalin.singlite.function.party.room.anonymous.AnonymousModeFragment
import com.fensalin.singlite.function.party.room.sing.SingModeFragment
import com.fensalin.singlite.function.party.room.talk.TalkModeFragment
import dagger.hilt.android.AndroidEntryPoint
import app.databinding.PartyPageFragmentBinding
import app.databinding.RoomBulletinPopupBinding
import app.party.event.PartyAction
import app.ext.*
import javax.inject.Inject
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import app.navigation.NavUiHelper
import app.util.BackgroundBuilder
import app.util.ClickThrottle
import app.util.NumberFormatUtil
import app.util.StatusBarUtils

@AndroidEntryPoint
class PartyHomeFragment : Hilt_PartyHomeFragment(), View.OnClickListener {

    private lateinit var binding: PartyPageFragmentBinding

    @Inject lateinit var bridge: PartyRoomActions

    /**
     * Passed unchanged to each mode fragment built in collect, so it must be set before a mode
     * value arrives for the new fragment to receive it.
     */
    var roomState: BayWindowNotifier? = null
    /**
     * Created on the first showPopup and reused afterwards; only its bulletin text is refreshed on
     * later calls.
     */
    private var popupWindow: PopupWindow? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = PartyPageFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
        collect()
        // 触发录音权限申请
        val bundle = bridge.savedBundle
        // A missing bundle gives null, which never equals 1, so the request only runs when the key
        // is present and holds 1.
        if (bundle?.getInt("from") == 1) {
            requestFragmentPermissions(Manifest.permission.RECORD_AUDIO)
                .request { allGranted, _, _ ->
                    if (allGranted) {
                        bridge.applyHost()
                    }
                }
        }
    }

    private fun collect() {
        // Scoped to the view lifecycle rather than the fragment, so the collectors are cancelled
        // in onDestroyView and never write to a binding whose view is gone.
        viewLifecycleOwner.lifecycleScope.launch {
            bridge.collectRoomData {
                launch {
                    // Each emitted value is formatted in compact form and shown as the third
                    // button's text.
                    timestamp.collect { millis ->
                        binding.buttonThird.text = NumberFormatUtil.compact.formatLong(millis)
                    }
                }

                launch {
                    // Values 1, 2 and 5 each replace whatever is in lyPlay with a new talk,
                    // anonymous or sing fragment. Any other value leaves the current child in
                    // place, and a repeated value still builds a fresh fragment.
                    onlineTotal.collectLatest { type ->
                        when (type) {
                            1 -> {
                                val fragment = TalkModeFragment()
                                fragment.roomMode = roomState
                                // commitAllowingStateLoss lets the swap run after state is saved,
                                // but such a swap can be lost if the activity is recreated.
                                childFragmentManager.beginTransaction()
                                    .replace(R.id.lyPlay, fragment).commitAllowingStateLoss()
                            }

                            5 -> {
                                val fragment = AnonymousModeFragment()
                                fragment.roomMode = roomState
                                childFragmentManager.beginTransaction()
                                    .replace(R.id.lyPlay, fragment).commitAllowingStateLoss()
                            }

                            2 -> {
                                val fragment = SingModeFragment()
                                fragment.roomMode = roomState
                                childFragmentManager.beginTransaction()
                                    .replace(R.id.lyPlay, fragment).commitAllowingStateLoss()
                            }
                        }
                    }
                }

                // 红点只在界面可见时更新
                launch {
                    // Collection restarts each time the view reaches STARTED and is cancelled when
                    // it drops below, so the dot does no work while the screen is hidden.
                    repeatOnLifecycle(Lifecycle.State.STARTED) {
                        bridge.observeRedPoint(101).collectLatest {
                            // For example, an unread count of 3 shows the dot and a count of 0
                            // hides it.
                            binding.battlePassRedPoint.visibility =
                                if (it.unread == 0) View.GONE else View.VISIBLE
                        }
                    }
                }
            }

            bridge.collectEvent {
                launch {
                    profile.collect { action -> handleEvent(action) }
                }
            }
        }
    }

    private fun setupViews() {
        // 使用背景构建器为红点设置圆角背景
        BackgroundBuilder.forView(binding.battlePassRedPoint)
            .withColor(colorOf(R.color.color_FF5959), dpToPxFloat(3.5))

        // Top padding equals the status bar height, which keeps the content below the bar.
        binding.root.setPadding(0, StatusBarUtils.getStatusBarHeight(requireContext()), 0, 0)

        // One listener serves all buttons; onClick tells them apart by view identity.
        binding.setClickListener(this)
    }

    private fun handleEvent(event: PartyAction?) {
        when (event) {
            is PartyAction.EffectShown -> {
                bridge.dialogHolder.updateGiftSelection(event.effect, event.badge)
            }
            else -> {
            }
        }
    }

    private fun showPopup() {
        if (popupWindow == null) {
            val popupBinding = RoomBulletinPopupBinding.inflate(layoutInflater, null)
            val view = popupBinding.rootLayout

            newShapeBackground(view)
                .setShapeFillColor(Color.parseColor("#CC191228"))
                .setShapeCornerRadius(dpToPxFloat(15))

            popupWindow = PopupWindow(
                popupBinding.root,
                ViewGroup.LayoutParams.MATCH_PARENT,
                dpToPx(160)
            ).apply {
                // Outside-touchable and focusable, together with the background set below, let a
                // tap outside the popup dismiss it.
                isOutsideTouchable = true
                isFocusable = true
                bridge.dialogHolder.register(this)
                setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            }
        }

        bridge.collectRoomData {
            // Runs on every show, so the current bulletin is displayed; a null settings value
            // leaves the text empty.
            val tvContent = popupWindow?.contentView?.findViewById<TextView>(R.id.tvBulletin)
            tvContent?.text = roomSettings.value?.bulletin
        }

        // Anchored under the second button and shifted 10 dp down.
        popupWindow?.showAsDropDown(binding.buttonSecond, 0, dpToPx(10))
    }

    override fun onClick(v: View?) {
        when (v) {
            binding.buttonSecond -> showPopup() // 显示房间公告

            binding.buttonFirst -> {
                bridge.updateRedPoint()
                NavUiHelper.openMainTabTwo(requireContext())
            }

            binding.buttonThird -> {
                // A click the throttle judges too fast is dropped before any room work.
                if (ClickThrottle.instance.isFastClick()) {
                    return
                }
                val room = bridge.roomManager.roomCall
                // With no active room call the count falls back to 0, and the safe call below then
                // skips the write.
                val total = room?.onlineCount ?: 0
                bridge.roomManager.roomCall?.setOnlineCount(total)
                bridge.dialogHolder.showAudience()
            }
        }
    }
}
