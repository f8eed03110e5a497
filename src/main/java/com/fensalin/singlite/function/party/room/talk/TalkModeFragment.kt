/*
 * Drives a talk-mode party room screen: a host portrait plus a four-column grid that always holds
 * eight seats. `onCreateView` inflates the binding, and `enterRoom` then styles the views, sets up
 * the grid and wires the click handlers, so both read `binding` only after inflation.
 * `observeEvents` collects room actions (emoji, gifts) and three room-data flows (seat list, host
 * state, speaking uids) and pushes them into the host views and the shared `seatAdapter`. Taps on
 * the host or a seat build a menu of action ids and pass it to `component.showSelectDialog`.
 */
package com.fensalin.singlite.function.party.room.talk

import app.analytics.collectEvent
import app.analytics.collectRoomData
import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.fensalin.joyparty.R
import com.fensalin.singlite.deprecate.bean.party.SeatUser
import com.fensalin.singlite.deprecate.views.NormalEnterBayAndCarView
import com.fensalin.singlite.function.gift.effect.ShowGiftParty
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import app.databinding.PartyTalkBinding
import dialogs.ListDialogs.ListDialogItem
import app.party.event.PartyAction
import app.ext.colorOf
import app.ext.dpToPx
import app.ext.dpToPxFloat
import app.ext.getStringRes
import app.ext.newShapeBackground
import app.ext.setShapeCornerRadius
import app.ext.setShapeFillColor
import app.ext.showFragmentToast
import app.ext.takeUpTo
import app.gift.GiftAnim
import app.gift.GiftAnimHelper
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import app.analytics.PartyTypes
import app.chat.ui.TalkSeatAdapter

class TalkModeFragment : Hilt_TalkModeFragment() {
    /**
     * Assigned in onCreateView; reading it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var binding: PartyTalkBinding
    private val seatAdapter = TalkSeatAdapter()
    /**
     * One instance is reused for every gift; its gift field is overwritten before each animation.
     */
    private val giftEffectController: GiftAnim = GiftAnim()
    /**
     * Adds vertical space between grid rows; with four columns, positions 0–3 form the first row.
     */
    private class SeatSpacingDecoration : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(
            outRect: Rect,
            view: View,
            parent: RecyclerView,
            state: RecyclerView.State
        ) {
            val position = parent.getChildAdapterPosition(view)
            // Position 4 gets a 5dp top offset, position 3 gets none, so only seats after the
            // first row are pushed down.
            if (position > 3) {
                outRect.top = dpToPx(5)
            }
        }

    }

    /**
     * Opens the host menu first, then reports the click to the Sensors tracker.
     */
    @SensorsDataInstrumented
    private fun onHostButtonClick(view: View) {
        showHostSeatMenu()
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

    // The second argument of each ListDialogItem is the menu action id.
    private fun showHostSeatMenu() {
        // Reads the current hostUiState value once, so the menu matches the host state at the
        // moment of the tap.
        component.collectRoomData {
            val value = hostUiState.value
            when {
                // With no host, only a user for whom isAnchorSeat(0) holds gets the take-host item
                // (id 1); everyone else gets a toast.
                value.host == null -> {
                    if (!component.isAnchorSeat(0)) {
                        showFragmentToast(this@TalkModeFragment, getStringRes(R.string.please_call_admin_to_host))
                    } else {
                        val menu = ArrayList<ListDialogItem>()
                        menu.add(ListDialogItem(getStringRes(R.string.seat_of_host), 1))
                        component.showSelectDialog(menu, PartyTypes.PartyInfo(-1, component.getUserAt(
                            component.loginUid), false))
                    }
                }
                // Reached only when a host exists; a private room offers finish-host (id 2), and
                // otherwise the host's user card opens.
                component.isRoomPrivate() -> {
                    val menu = ArrayList<ListDialogItem>()
                    menu.add(ListDialogItem(getStringRes(R.string.finish_host), 2))
                    component.showSelectDialog(menu, PartyTypes.PartyInfo(-1, component.getUserAt(component.loginUid), false))
                }
                else -> component.showUserCard(value.host)
            }
        }

    }
    /**
     * Picks the menu by seat occupant: uid 0 is an empty seat, the login uid is the user's own
     * seat, and any other uid is another user.
     */
    private fun showSeatMenu(info: SeatUser) {
        val room = component.roomManager.getRoomViewModel()
        val mode = room?.roomId?.value
        if (info.uid == 0) {
            val menu = ArrayList<ListDialogItem>()
            if (info.enable) {
                // The apply item (id 10) needs an enabled seat; mode 1 also requires the mic to be
                // closed, mode 0 requires a non-private room, and any other or null mode adds
                // nothing.
                if (mode == 1) {
                    if (!component.isMicOpen()) menu.add(ListDialogItem(getStringRes(R.string.apply_seat), 10))
                } else if (mode == 0) {
                    if (!component.isRoomPrivate()) menu.add(ListDialogItem(getStringRes(R.string.apply_seat), 10))
                }
            }
            // Admins can close (6) or hold (8) an enabled seat, or open (5) a disabled one.
            if (component.isAdmin(0)) {
                if (info.enable) {
                    menu.add(ListDialogItem(getStringRes(R.string.oblerex_radio_seat_close), 6))
                    menu.add(ListDialogItem(getStringRes(R.string.oblerex_radio_seat_hold_people), 8))
                } else {
                    menu.add(ListDialogItem(getStringRes(R.string.oblerex_radio_seat_open), 5))
                }
            }
            // A non-admin tapping an empty seat that offers no apply item gets no dialog at all.
            if (menu.isNotEmpty()) {
                component.showSelectDialog(menu, PartyTypes.PartyInfo(info.position, null, info.enable))
            }
        } else if (info.uid == component.loginUid) {
            val menu = ArrayList<ListDialogItem>()
            // Id 7 is used here and also for the admin leave_seat item; both pass the seat's
            // userInfo.
            menu.add(ListDialogItem(getStringRes(R.string.down_seat), 7))
            component.showSelectDialog(menu, PartyTypes.PartyInfo(info.position, info.userInfo, info.enable))
        } else {
            val menu = ArrayList<ListDialogItem>()
            menu.add(ListDialogItem(getStringRes(R.string.look_info), 11))
            menu.add(ListDialogItem(getStringRes(R.string.friends_song_menu_gift), 9))
            // Mute toggling and leave_seat are added only when isAdmin accepts the occupant's
            // role; the mic item flips with the current mute flag (13 unmute, 12 mute).
            if (component.isAdmin(info.userInfo.role)) {
                if (info.mute) {
                    menu.add(ListDialogItem(getStringRes(R.string.open_mic), 13))
                } else {
                    menu.add(
                        ListDialogItem(
                            getStringRes(R.string.close_mic),
                            12
                        )
                    )
                }
                menu.add(ListDialogItem(getStringRes(R.string.leave_seat), 7))
            }
            component.showSelectDialog(menu, PartyTypes.PartyInfo(info.position, info.userInfo, info.enable))
        }
    }

    override fun observeEvents() {
        super.observeEvents()
        component.collectEvent {
            // Runs in the view lifecycle scope without repeatOnLifecycle, so it keeps collecting
            // until the view is destroyed, even while stopped.
            viewLifecycleOwner.lifecycleScope.launch {
                profile.collect{
                    when (it) {
                        is PartyAction.Emoji -> {
                            // When emojiIndex equals onlineCount, the emoji plays on the host
                            // portrait; any other index goes to the matching seat in the grid.
                            if (it.emojiIndex == component.onlineCount) binding.hostEmojiView.showEmoji(it.emoji, 0f)
                            else seatAdapter.playEmoji(binding.rvSeat, it.emojiIndex, it.emoji)

                        }
                        is PartyAction.GiftSent -> {
                            // A positive to.uid sends to that one uid; otherwise the uids list is
                            // used, e.g. to.uid 0 with uids [5, 9] gives targets [5, 9].
                            val targets = if (it.to.uid > 0) listOf(it.to.uid) else it.uids
                            if (targets.contains(component.onlineCount)) {
                                // The pivot is set before playing so the gift icon scales and
                                // rotates around the 16dp point.
                                binding.ivGift.pivotX = dpToPxFloat(16)
                                binding.ivGift.pivotY = dpToPxFloat(16)
                                giftEffectController.gift = it.gift
                                GiftAnimHelper.playGiftAnim(binding.ivGift, binding.giftMask, giftEffectController)

                            }
                            // The seat grid is updated for every target, even when the host view
                            // has already played its own animation.
                            if (targets.isNotEmpty()) seatAdapter.applyGift(targets, it.gift)
                        }
                        else -> Unit
                    }

                }

            }

        }

        component.collectRoomData {
            viewLifecycleOwner.lifecycleScope.launch {
                // The three child collectors start each time the view lifecycle reaches STARTED
                // and are cancelled when it drops below it.
                repeatOnLifecycle(Lifecycle.State.STARTED){
                    launch {
                        giftList.collectLatest{
                            // Always show eight seats, padding with empty ones
                            val list = ArrayList<SeatUser>()
                            list.addAll(it.takeUpTo(8))
                            val size = list.size
                            // For example, five seats from the flow leave count 3, so three empty
                            // SeatUser objects are appended.
                            if (size < 8) {
                                val count = 8 - size
                                for (i in 0 until count) {
                                    list.add(SeatUser())
                                }
                            }
                            seatAdapter.setItems(list)
                        }
                    }
                    launch {
                        hostUiState.collectLatest{
                            binding.tvHostTag.isVisible = it.host != null
                            binding.tvHostNick.isVisible = it.host != null
                            // With no host, the speaking indicator is cleared and the portrait
                            // falls back to the default sofa image.
                            if (it.host == null){
                                GiftAnimHelper.setSpeaking(binding.ivSpeaking, false)
                                binding.headPortraitView.setUser(null)
                                binding.headPortraitView.setDefaultHeadResource(R.drawable.room_default_seat_sofa_host)
                            }else{
                                binding.headPortraitView.setUser(it.host)
                            }

                            // Becomes null when there is no host, clearing the hidden nickname.
                            binding.tvHostNick.text = it.host?.displayName
                        }
                    }
                    launch {
                        seatOrder.collectLatest{
                            // The host indicator lights when the uid set contains onlineCount; the
                            // adapter receives the whole set for its seats.
                            GiftAnimHelper.setSpeaking(binding.ivSpeaking, it.contains(component.onlineCount))
                            seatAdapter.setSpeakingUids(it)
                        }
                    }
                }
            }

        }
    }

    override fun getBayAndCarView(): NormalEnterBayAndCarView = binding.enterBayView

    override fun getGiftPartyView(): ShowGiftParty = binding.showGiftWindow

    override fun enterRoom() {
        super.enterRoom()
        setShapeCornerRadius(setShapeFillColor(newShapeBackground(binding.giftMask), colorOf(R.color.black_30)),
            dpToPxFloat(30))
        // Host portrait taps and seat taps go to the two menu builders; seat clicks with a null
        // item are ignored.
        binding.headPortraitView.setOnClickListener(this::onHostButtonClick)
        seatAdapter.setOnItemViewClickListener{e,_,_ ->
            if (e != null) showSeatMenu(e)
        }
        setShapeCornerRadius(setShapeFillColor(newShapeBackground(binding.tvHostTag), colorOf(R.color.pure_white_8)),
            dpToPxFloat(6))
        binding.rvSeat.layoutManager = GridLayoutManager(requireContext(), 4)
        // Stable ids let the adapter match seats across the full-list replacements done in the
        // seat collector.
        seatAdapter.setHasStableIds(true)
        binding.rvSeat.adapter = seatAdapter
        // With no animator, seat updates from frequent speaking and gift events apply at once,
        // without the default change animations.
        binding.rvSeat.itemAnimator = null
        binding.rvSeat.addItemDecoration(SeatSpacingDecoration())
    }
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        binding = PartyTalkBinding.inflate(inflater, container, false)
        return binding.root
    }
}
