/*
 * Shows an anonymous party room as a vertical list of seats, one host row followed by regular seat
 * rows, and keeps AnonymousSeatAdapter in sync with room data flows. enterRoom sets up the
 * RecyclerView and reads binding, so it must run after onCreateView has inflated it. enterRoom
 * also registers a layout listener on the gift view, and onDestroyView removes it. Tapping a seat
 * calls showSeatMenu, which builds dialog items from the seat's role, its occupant and the
 * viewer's permissions. observeEvents sends emoji and gift actions to the adapter and rebuilds the
 * whole seat list each time the combined room flows emit.
 */
package com.fensalin.singlite.function.party.room.anonymous

import app.analytics.collectEvent
import app.analytics.collectRoomData
import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.fensalin.joyparty.R
import com.fensalin.singlite.deprecate.views.NormalEnterBayAndCarView
import com.fensalin.singlite.function.gift.effect.ShowGiftParty
import com.fensalin.singlite.function.party.widgt.AnonymousSeatView.UiState
import com.fensalin.singlite.function.party.widgt.PartyMsgLayout
import app.databinding.FrAnonymousModeBinding
import dialogs.ListDialogs.ListDialogItem
import app.party.event.PartyAction
import app.ext.dpToPx
import app.ext.getStringRes
import app.ext.showFragmentToast
import app.ext.takeUpTo
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.launch
import app.analytics.PartyTypes
import app.chat.ui.AnonymousSeatAdapter

class AnonymousModeFragment : Hilt_AnonymousModeFragment() {
    /**
     * Set in onCreateView; any access before that throws, because it is lateinit.
     */
    private lateinit var binding: FrAnonymousModeBinding
    /**
     * Created with the fragment, so it outlives view recreation; enterRoom attaches it to
     * rvAudience and registers showSeatMenu as its click handler.
     */
    private val adapter = AnonymousSeatAdapter()


    override fun getBayAndCarView(): NormalEnterBayAndCarView = binding.enterBayView

    override fun getGiftPartyView(): ShowGiftParty = binding.showGiftWindow
    /**
     * Kept in a field so that the same instance added in enterRoom can be removed in
     * onDestroyView.
     */
    private val layoutListener =
        ViewTreeObserver.OnGlobalLayoutListener {
            updateClipTop()
        }
    /**
     * Configures the seat list once the room is entered; it depends on binding already being
     * inflated.
     */
    override fun enterRoom() {
        super.enterRoom()
        // Stable ids plus a null item animator mean a full setItems refresh redraws rows in place
        // instead of animating them.
        adapter.setHasStableIds(true)
        binding.rvAudience.itemAnimator = null
        binding.rvAudience.setHasFixedSize(true)
        binding.rvAudience.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        adapter.setSeatClickListener(::showSeatMenu)
        binding.rvAudience.adapter = adapter
        // Spacing per row: the first adapter position gets 15dp above it, and every row, the first
        // included, gets 12dp below it.
        binding.rvAudience.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(
                outRect: Rect,
                view: View,
                parent: RecyclerView,
                state: RecyclerView.State
            ) {
                super.getItemOffsets(outRect, view, parent, state)
                if (parent.getChildAdapterPosition(view) == 0){
                    outRect.top = dpToPx(15)
                }
                outRect.bottom = dpToPx(12)
            }
        })
        // Every layout pass of the gift view resizes the message layout's clip area, so the
        // messages stay clear of the gift window as it grows or shrinks.
        getGiftPartyView().viewTreeObserver.addOnGlobalLayoutListener(layoutListener)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FrAnonymousModeBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Removes the listener so that the destroyed view tree no longer calls updateClipTop.
        getGiftPartyView().viewTreeObserver.removeOnGlobalLayoutListener(layoutListener)
    }

    /**
     * Uses the gift view's current height in pixels as the message layout's clip top, so a gift
     * window 200px tall clips the messages at 200.
     */
    private fun updateClipTop(){
        getMsgLayout().setClipTop( getGiftPartyView().height)
    }
    fun getMsgLayout(): PartyMsgLayout = binding.msgLayout

    /**
     * Builds the dialog items for a tapped seat; each item pairs a string resource with an action
     * code, and showSelectDialog receives the list together with a PartyInfo describing the seat.
     */
    private fun showSeatMenu(seat: UiState) {
        // Role 1 marks the host row, which is built with seat number -1 in observeEvents; regular
        // seats carry role 2.
        if (seat.role == 1) {
            if (seat.user == null) {
                // Only the owner role is offered the host-seat item for an empty host seat;
                // everyone else sees a toast instead.
                if (component.isOwnerRole()) {
                    val list =
                        arrayListOf(
                            ListDialogItem(
                                getStringRes(R.string.seat_of_host),
                                1,
                            ),
                        )
                    // The host dialog uses seat number -1 and the logged-in user's own info, not
                    // the seat's occupant.
                    val info = PartyTypes.PartyInfo(-1, component.getUserAt(component.loginUid), false)
                    component.showSelectDialog(
                        list,
                        info,
                    )
                } else {
                    showFragmentToast(getStringRes(R.string.please_call_admin_to_host))
                }
            } else {
                // With the host seat taken, a private room shows the finish-host item; otherwise
                // the host's user card opens.
                if (component.isRoomPrivate) {
                    val list =
                        arrayListOf(
                            ListDialogItem(
                                getStringRes(R.string.finish_host),
                                2,
                            ),
                        )
                    val info = PartyTypes.PartyInfo(-1, component.getUserAt(component.loginUid), false)
                    component.showSelectDialog(
                        list,
                        info,
                    )
                } else {
                    component.showUserCard(seat.user)
                }
            }
        } else {
            // For an empty regular seat the list starts empty and is filled only by the checks
            // below.
            if (seat.user == null) {
                val roomState = component.roomManager.getRoomViewModel()
                val roomId = roomState?.roomId?.value
                val list = arrayListOf<ListDialogItem>()
                if (seat.isEnable) {
                    // Applying for the seat depends on the room id: at 1 it is offered only while
                    // the mic is closed, at 0 only when the room is not private, and a null or
                    // other id offers nothing.
                    if (roomId == 1) {
                        if (!component.isMicOpen) {
                            list.add(
                                ListDialogItem(
                                    getStringRes(R.string.apply_seat),
                                    10,
                                ),
                            )
                        }
                    } else if (roomId == 0) {
                        if (!component.isRoomPrivate) {
                            list.add(
                                ListDialogItem(
                                    getStringRes(R.string.apply_seat),
                                    10,
                                ),
                            )
                        }
                    }
                }
                // Admins can close an open seat or hold people on it, or reopen a closed one.
                if (component.isAdmin(0)) {
                    if (seat.isEnable) {
                        list.add(
                            ListDialogItem(
                                getStringRes(R.string.oblerex_radio_seat_close),
                                6,
                            ),
                        )
                        list.add(
                            ListDialogItem(
                                getStringRes(R.string.oblerex_radio_seat_hold_people),
                                8,
                            ),
                        )
                    } else {
                        list.add(
                            ListDialogItem(
                                getStringRes(R.string.oblerex_radio_seat_open),
                                5,
                            ),
                        )
                    }
                }
                // If no check added an item, for example a disabled seat seen by a non-admin, no
                // dialog is shown at all.
                if (list.isNotEmpty()) {
                    val info = PartyTypes.PartyInfo(seat.no, null, seat.isEnable)
                    component.showSelectDialog(
                        list,
                        info,
                    )
                }
            } else {
                // A user tapping their own seat only gets the step-down item.
                if (seat.user.uid == component.loginUid) {
                    val list =
                        arrayListOf(
                            ListDialogItem(
                                getStringRes(R.string.down_seat),
                                7,
                            ),
                        )
                    val info =
                        PartyTypes.PartyInfo(
                            seat.no,
                            seat.user,
                            seat.isEnable,
                        )
                    component.showSelectDialog(
                        list,
                        info,
                    )
                } else {
                    // Anyone else's seat always offers view-info and gift; mic and leave-seat
                    // controls are added only when isAdmin allows it for the occupant's role.
                    val list =
                        arrayListOf(
                            ListDialogItem(
                                getStringRes(R.string.look_info),
                                11,
                            ),
                            ListDialogItem(
                                getStringRes(R.string.friends_song_menu_gift),
                                9,
                            ),
                        )
                    if (component.isAdmin(seat.user.role)) {
                        // The mic item toggles: a muted seat offers open mic, and an unmuted one
                        // offers close mic.
                        if (seat.isMuted) {
                            list.add(
                                ListDialogItem(
                                    getStringRes(R.string.open_mic),
                                    13,
                                ),
                            )
                        } else {
                            list.add(
                                ListDialogItem(
                                    getStringRes(R.string.close_mic),
                                    12,
                                ),
                            )
                        }
                        list.add(
                            ListDialogItem(
                                getStringRes(R.string.leave_seat),
                                7,
                            ),
                        )
                    }
                    val info =
                        PartyTypes.PartyInfo(
                            seat.no,
                            seat.user,
                            seat.isEnable
                        )
                    component.showSelectDialog(
                        list,
                        info,
                    )
                }
            }
        }
    }

    override fun observeEvents() {
        super.observeEvents()
        // Event actions go only to the adapter; action types other than emoji and gift are
        // ignored.
        component.collectEvent {
            viewLifecycleOwner.lifecycleScope.launch {
                // The launch is tied to the view lifecycle scope, so collection stops when the
                // view is destroyed.
                profile.collect { action ->
                    when (action) {
                        is PartyAction.Emoji -> {
                            adapter.applySeatResult(
                                binding.rvAudience,
                                action.emojiIndex,
                                action.emoji,
                            )
                        }
                        is PartyAction.GiftSent -> {
                            var uid = action.to.uid
                            // A target uid of zero or less means the gift went to several users,
                            // so the uids list is used and an empty list skips the update; a
                            // positive uid is wrapped in a one-item list.
                            if (uid <= 0) {
                                val uids = action.uids
                                if (uids.isNotEmpty()) {
                                    adapter.applyGift(
                                        uids,
                                        action.gift,
                                    )
                                }
                            } else {
                                adapter.applyGift(
                                    listOf(uid),
                                    action.gift,
                                )
                            }
                        }
                        else -> {}
                    }
                }
            }
        }
        component.collectRoomData {
            viewLifecycleOwner.lifecycleScope.launch {
                // Collection runs only while the view is at least STARTED and restarts from
                // scratch each time it returns there. The mic index flow is treated as unchanged
                // unless isAnonymousChanged reports a difference against the current online uids.
                // The pair handed on holds the latest values of the first two combined flows,
                // destructured below as seatList and micIds.
                repeatOnLifecycle(Lifecycle.State.STARTED) {
                    // host state and mic index changes only trigger a refresh; the seat list and mic ids are passed on
                    val uiFlow =
                        combine(
                            giftList,
                            seatOrder,
                            hostUiState,
                            micSeatIndexes.distinctUntilChanged { old, new ->
                                !component.isAnonymousChanged(
                                    old,
                                    new,
                                    onlineUsers.value.map { it.uid },
                                )
                            },
                        ) { giftList, seatOrder, hostUiState, micList ->
                            giftList to seatOrder
                        }
                    uiFlow.collect { (seatList, micIds) ->
                        val resultList = arrayListOf<UiState>()
                        // Each regular row gets role 2, a seat number equal to its index, and an
                        // on-mic flag from whether micIds contains that seat's uid.
                        resultList.addAll(
                            seatList.takeUpTo(8).mapIndexed { index, seatFrames ->
                                UiState(component.loginUid, 2, index, seatFrames.mute, seatFrames.enable, seatFrames.userInfo, micIds.contains(seatFrames.uid))
                            },
                        )
                        // fill up to 8 seats with empty ones
                        val size = resultList.size
                        // With five seat entries, rows 5, 6 and 7 are added as empty seats, giving
                        // eight regular rows.
                        if (size < 8) {
                            repeat(8 - size) {
                                resultList.add(
                                    UiState(component.loginUid, 2, size + it),
                                )
                            }
                        }
                        // Reads hostUiState's current value directly rather than the value
                        // captured by combine.
                        val hostUiState = this@collectRoomData.hostUiState.value
                        val host = hostUiState.host
                        // the host seat always comes first
                        resultList.add(0, UiState(
                            component.loginUid,
                            1,
                            -1,
                            false,
                            true,
                            host,
                            micIds.contains(host?.uid)
                        ))
                        // Inserting the host at index 0 shifts every regular row down by one, so a
                        // full list holds nine items; the adapter receives that whole list on each
                        // emission.
                        adapter.setItems(resultList)
                    }
                }
            }
        }
    }
}
