/*
 * Drives a movie-watching party room screen: a video player that runs only while the fragment is
 * started, a horizontal row of exactly eight seats, a gift animation area and an entry banner.
 * onViewCreated builds the seat list first, then subscribes through component's collect helpers to
 * room data, movie play events and room events, each launched in the view lifecycle scope so
 * collection stops with the view. Seat state is derived from the gift list combined with the seat
 * order. Play events get a cached clock offset before reaching the player.
 */
package com.fensalin.singlite.function.party.room.movie

import app.analytics.collectEvent
import app.analytics.collectRoomData
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.fensalin.joyparty.R
import com.fensalin.singlite.function.party.room.movie.ui.MovieSeatAdapter
import com.fensalin.singlite.function.party.room.movie.ui.MovieSeatView
import dagger.hilt.android.AndroidEntryPoint
import app.databinding.FrMovieHomeBinding
import dialogs.ListDialogs
import app.ext.dpToPx
import app.ext.getStringRes
import app.ext.takeUpTo
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch
import analytics.BayWindowNotifier
import app.party.event.PartyAction
import app.party.event.PartyEvent
import app.analytics.PartyRoomActions
import app.analytics.PartyTypes
import app.analytics.collectMovieEvent
import app.util.StatusBarUtils

@AndroidEntryPoint
class MovieHomeFragment : Hilt_MovieHomeFragment() {

    /**
     * Must be assigned before onViewCreated runs, otherwise observeViewModel throws
     * UninitializedPropertyAccessException.
     */
    lateinit var component: PartyRoomActions
    /**
     * Read once in setupRecyclerView; if still null then, enterView is never attached, and later
     * level-1 window effects are ignored.
     */
    var roomInfo: BayWindowNotifier? = null
    private val adapter = MovieSeatAdapter()
    private lateinit var binding: FrMovieHomeBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FrMovieHomeBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        // Paired with pausePlayer in onStop so the video only plays while the fragment is visible;
        // both rely on binding set in onCreateView.
        binding.videoView.resumePlayer()
    }

    override fun onStop() {
        super.onStop()
        binding.videoView.pausePlayer()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupRecyclerView()
        observeViewModel()
    }

    private fun observeViewModel() {
        component.collectRoomData {
            viewLifecycleOwner.lifecycleScope.launch {
                launch {
                    // The player's mute state follows each isSpeakingAllowed value directly.
                    isSpeakingAllowed.collectLatest { binding.videoView.setMute(it) }
                }
                launch {
                    // combine re-emits whenever either flow changes, and collectLatest drops an
                    // unfinished rebuild when a newer pair arrives; a user is marked on mike when
                    // their uid appears in the seat order.
                    giftList.combine(seatOrder) { g, m -> g to m }.collectLatest { (allGiftInfo, mike) ->
                        val seats = allGiftInfo.takeUpTo(8)
                            .mapIndexed { index, uiUser ->
                                MovieSeatView.UiState(
                                    index,
                                    uiUser.mute,
                                    uiUser.enable,
                                    uiUser.userInfo,
                                    mike.contains(uiUser.uid),
                                )
                            }.toMutableList()
                        // Pad with empty seats so there are always 8 of them
                        val size = seats.size
                        // Example: five users give seats 0 to 4, then seats 5, 6 and 7 are added
                        // with no user, the mute and enable flags set and not on mike.
                        if (size < 8) {
                            repeat(8 - size) {
                                seats += MovieSeatView.UiState(size + it, true, true, null, false)
                            }
                        }

                        // The adapter receives the full eight-seat list on every emission.
                        adapter.setItems(seats)
                    }
                }
            }
        }

        component.collectMovieEvent {
            viewLifecycleOwner.lifecycleScope.launch {
                launch {
                    data.collectLatest {
                        handlePlayEvent(it)
                    }
                }
            }
        }

        component.collectEvent {
            viewLifecycleOwner.lifecycleScope.launch {
                launch {
                    gameResult.collect {
                        // Only priority-1 results are shown as a gift car in the entry banner.
                        if (it.priority == 1) {
                            binding.enterView.addGiftCar(it)
                        }
                    }
                }

                launch {
                    windowEffect.collect {
                        // Level-1 effects are shown only when roomInfo exists, matching the attach
                        // condition in setupRecyclerView.
                        if (it.level == 1) {
                            roomInfo?.let { _ ->
                                binding.enterView.setUserInfo(it.user)
                            }
                        }
                    }
                }

                launch {
                    // Every PartyAction from profile is routed to handleRoomEvent.
                    profile.collect(::handleRoomEvent)
                }
            }
        }

    }

    private fun handleRoomEvent(action: PartyAction) {
        when (action) {
            is PartyAction.GiftSent -> {
                val from = action.from
                val to = action.to
                val gift = action.gift
                val count = action.count
                val total = action.total
                val batch = action.isBatch
                val words = action.message

                component.collectRoomData {
                    // The gift animation is queued when the isHostMuted value is true, or when the
                    // logged-in user sent or received the gift; otherwise it is dropped.
                    if (isHostMuted.value || from.uid == component.loginUid || to.uid == component.loginUid) {
                        binding.giftView.enqueueGift(
                            gift,
                            count,
                            from,
                            to,
                            false,
                            total,
                            0,
                            0,
                            0,
                            batch,
                            words
                        )
                    }
                }
            }

            is PartyAction.Toggle -> updateBottomMargin(action.enabled)
            is PartyAction.EffectShown -> component.dialogHolder.updateGiftSelection(
                action.effect,
                action.badge
            )
        }
    }

    /**
     * Ignores every event that is not a MoviePlayEvent; a null payload is passed on to the player
     * as null.
     */
    private fun handlePlayEvent(event: PartyEvent?) {
        if (event is PartyEvent.MoviePlayEvent) {
            val data = event.data
            val fixTime = data?.run {
                // Offset per start time is computed once and cached
                val m = component.roomManager.partyFeature
                // Long.MIN_VALUE marks a start time with no cached offset; with no partyFeature
                // the offset is 0. Example: now at 1000 s and time 940 gives offset 60, which is
                // cached and reused for every later event with time 940 even as the clock moves
                // on.
                val d = m?.getCachedValue(time) ?: 0L
                val value = if (d == Long.MIN_VALUE) {
                    val offset = System.currentTimeMillis() / 1000 - time
                    m?.cacheValue(time, offset)
                    offset
                } else {
                    d
                }

                // The player gets a copy of the data with errorSec replaced; the event's own data
                // is left unchanged.
                copy(errorSec = value)
            }

            binding.videoView.setPlayData(fixTime)
        }
    }

    private fun setupRecyclerView() {
        // Top padding equal to the status bar height keeps the content below it.
        binding.root.setPadding(0, StatusBarUtils.statusBarHeight(requireContext()), 0, 0)
        // Stable ids plus no item animator keep seats from flickering when the full list is reset
        // on each emission.
        adapter.setHasStableIds(true)
        binding.recyclerView.adapter = adapter
        binding.recyclerView.itemAnimator = null
        binding.recyclerView.layoutManager =
            LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false)
        binding.recyclerView.setHasFixedSize(true)
        roomInfo?.let {
            binding.enterView.attachManager(it, BayWindowNotifier.DisplayState.K_ROOM)
        }
        // Seat taps are handled only after the adapter is wired here.
        adapter.onClick = ::handleSeatClick
    }

    private fun handleSeatClick(seat: MovieSeatView.UiState) {
        when {
            // An empty seat offers a single apply-seat option with id 10, passing the seat number
            // and enable flag.
            seat.user == null -> {
                component.showSelectDialog(
                    mutableListOf(
                        ListDialogs.ListDialogItem(
                            getStringRes(R.string.apply_seat),
                            10
                        )
                    ),
                    PartyTypes.PartyInfo(seat.no, null, seat.isEnable)
                )
            }

            // The user's own seat offers a single leave-seat option with id 7, passing the seat's
            // user.
            seat.user.uid == component.loginUid -> {
                component.showSelectDialog(
                    mutableListOf(
                        ListDialogs.ListDialogItem(
                            getStringRes(R.string.down_seat),
                            7
                        )
                    ),
                    PartyTypes.PartyInfo(seat.no, seat.user, seat.isEnable)
                )
            }

            else -> {
                // A seat taken by someone else opens that user's card.
                component.showUserCard(seat.user)
            }
        }
    }

    private fun updateBottomMargin(show: Boolean) = with(binding.giftView.layoutParams as ConstraintLayout.LayoutParams) {
        // The margin is 428 dp when the toggle is on and 366 dp when off; reassigning layoutParams
        // is what makes the view lay out again with the new margin.
        bottomMargin = dpToPx(if (show) 428 else 366)
        binding.giftView.layoutParams = this
    }
}
