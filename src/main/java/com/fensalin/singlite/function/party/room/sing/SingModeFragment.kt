/*
 * Drives the sing-mode party room screen: it inflates the layout, styles and wires its controls
 * once the room is entered, and keeps the next-song panel, lyric position and seat effects in step
 * with the room's data and event streams. Seat taps from both the horizontal audience list and the
 * seat view go to showSeatMenu. That method picks dialog entries from the seat's role, occupant
 * and lock state and the viewer's rights, then hands them to component.showSelectDialog. enterRoom
 * and observeEvents read binding, which is set only in onCreateView, so they rely on running after
 * it.
 */
package com.fensalin.singlite.function.party.room.sing

import app.analytics.collectEvent
import app.analytics.collectRoomData
import android.annotation.SuppressLint
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.analytics.PartyTypes
import app.chat.ui.AudienceSeatAdapter
import app.databinding.PartySingBinding
import app.ext.colorOf
import app.ext.dpToPxFloat
import app.ext.getStringRes
import app.ext.newBackgroundDrawable
import app.ext.newShapeBackground
import app.ext.setDrawableCornerRadius
import app.ext.setGradient
import app.ext.setShapeCornerRadius
import app.ext.setShapeFillColor
import app.ext.showFragmentToast
import app.image2.ImageLoader
import app.image2.ImageRequest
import com.fensalin.joyparty.R
import com.fensalin.singlite.deprecate.bean.lyric.PlayMsObj
import com.fensalin.singlite.deprecate.views.NormalEnterBayAndCarView
import com.fensalin.singlite.function.gift.effect.ShowGiftParty
import com.fensalin.singlite.function.party.widgt.SingSeatView
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import dialogs.ListDialogs
import kotlinx.coroutines.launch
import java.util.Locale

class SingModeFragment : Hilt_SingModeFragment(), View.OnClickListener {

    /**
     * Internal so that PlayEventCollector in the same package can reach the views; reading it
     * before onCreateView throws because it is lateinit.
     */
    internal lateinit var binding: PartySingBinding
    /**
     * One adapter instance lives as long as the fragment, is attached to rvAudience in enterRoom,
     * and receives emoji and gift effects from PlayEventCollector.
     */
    internal val adapter = AudienceSeatAdapter()


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = PartySingBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * These hand the entrance-effect and gift-window views to the base class; they read binding,
     * so they are valid only after inflation.
     */
    override fun getBayAndCarView(): NormalEnterBayAndCarView = binding.enterBayView

    override fun getGiftPartyView(): ShowGiftParty = binding.showGiftWindow

    override fun enterRoom() {
        super.enterRoom()

        // Backgrounds are built in code: each control gets a new shape or gradient drawable whose
        // corner radius is converted from dp to pixels.
        binding.giftMask.newShapeBackground().setShapeFillColor(colorOf(R.color.black_30))
            .setShapeCornerRadius(dpToPxFloat(30))

        binding.btnOrderSong.newBackgroundDrawable()
            .setGradient(
                GradientDrawable.Orientation.LEFT_RIGHT,
                colorOf(R.color.brush_start),
                colorOf(R.color.brush_end)
            ).setDrawableCornerRadius(dpToPxFloat(27))
        binding.btnOrderSong2.newBackgroundDrawable()
            .setGradient(GradientDrawable.Orientation.LEFT_RIGHT, colorOf(R.color.brush_start), colorOf(R.color.brush_end))
            .setDrawableCornerRadius(dpToPxFloat(14))
        binding.tvOderCount.newShapeBackground().setShapeFillColor(colorOf(R.color.pure_white))
            .setShapeCornerRadius(dpToPxFloat(7))
        binding.tvStopSing.newShapeBackground().setShapeFillColor(colorOf(R.color.pure_white_10))
            .setShapeCornerRadius(dpToPxFloat(14))
        binding.tvAdjustKey.newShapeBackground().setShapeFillColor(colorOf(R.color.pure_white_10))
            .setShapeCornerRadius(dpToPxFloat(14))
        binding.setClickListener(this)

        // setHasStableIds must come before the adapter is attached, because RecyclerView throws if
        // stable-id mode changes while the adapter has registered observers.
        adapter.setHasStableIds(true)
        binding.rvAudience.adapter = adapter
        // With no item animator, seat items refreshed for emoji and gift effects are redrawn in
        // place instead of cross-fading.
        binding.rvAudience.itemAnimator = null
        binding.rvAudience.setHasFixedSize(true)
        // Both seat surfaces route taps to the same builder, so the dialog rules live only in
        // showSeatMenu.
        adapter.listener = { seat ->
            showSeatMenu(seat)
        }
        binding.seatView.setOnClick { seat ->
            showSeatMenu(seat)
        }

        // The callback is invoked on demand, so each call reads the current micStatus playedTime
        // and wraps it as a Long in PlayMsObj, not a value captured at setup.
        component.collectRoomData {
            binding.lyricView.setPlayerCallback {
                PlayMsObj(micStatus.value.playedTime.toLong())
            }
        }
        binding.lyricView.setFrom(1)
        // Horizontal and not reversed; the list lays out no children until a layout manager is
        // set.
        binding.rvAudience.layoutManager = LinearLayoutManager(
            context, LinearLayoutManager.HORIZONTAL, false
        )
    }

    @SuppressLint("SetTextI18n")
    override fun observeEvents() {
        super.observeEvents()
        component.collectRoomData {
            // Entry 1 of memberList feeds the next-song panel, and the counter shows the list
            // size. Example: three members show the second member's avatar and song/name text and
            // a count of 3. One member hides the avatar and label and shows the wait text. An
            // empty list hides the name as well.
            memberList.observe(viewLifecycleOwner) { list ->
                val secondMember = list.getOrNull(1)
                binding.tvNextSong.isVisible = secondMember != null
                binding.ivNextSongCOver.isVisible = secondMember != null
                binding.tvNextSongName.isVisible = list.isNotEmpty()
                if (secondMember != null) {
                    ImageLoader.getInstance().display(
                        binding.ivNextSongCOver, ImageRequest.Builder().enableBorder()
                            .setUrl(secondMember.userInfo?.avatarUrl).setFallbackId(R.drawable.login_ic_hp_nor)
                            .build()
                    )
                    // Locale.US keeps formatting independent of the device locale; the song name
                    // fills the first slot and the member's display name the second.
                    binding.tvNextSongName.text = getStringRes(R.string.oblerex_multi_ktv_song_info_s)
                        .format(Locale.US, secondMember.songName, secondMember.userInfo?.displayName)
                } else {
                    binding.tvNextSongName.text = getStringRes(R.string.wait_next_mic)
                }
                binding.tvOderCount.text = list.size.toString()
            }
        }
        component.collectEvent {
            // Collection runs in the view lifecycle scope, so it is cancelled when the view is
            // destroyed.
            viewLifecycleOwner.lifecycleScope.launch {
                profile.collect(PlayEventCollector(this@SingModeFragment))
            }
        }
        component.collectRoomData {
            viewLifecycleOwner.lifecycleScope.launch {
                // This is also launched in the view lifecycle scope, with both the fragment and
                // the room data receiver passed in.
                SingModeFragmentRepeatCollector(this@SingModeFragment, this@collectRoomData).collect()
            }
        }
    }

    @SensorsDataInstrumented
    override fun onClick(view: View?) {
        // Views are matched against the binding's views; a click on any other view falls through
        // and is only tracked.
        when (view) {
            binding.btnOrderSong, binding.btnOrderSong2 -> component.showKaraDialog()
            binding.tvStopSing -> component.stopSingBySelf()
            binding.tvAdjustKey -> component.dialogHolder.showSoundEffect()
            // If component.isPlaying() is true, the portrait opens a one-item dialog offering
            // down_seat for the current mic user with seat number -1. Otherwise that user's card
            // opens, or nothing happens when there is no current mic user.
            binding.headPortrait -> component.collectRoomData {
                if (component.isPlaying()) {
                    val item = mutableListOf<ListDialogs.ListDialogItem>()
                    item.add(ListDialogs.ListDialogItem(getStringRes(R.string.down_seat), 7))
                    component.showSelectDialog(
                        item,
                        PartyTypes.PartyInfo(
                            -1,
                            micStatus.value.currentMic?.userInfo,
                            true
                        )
                    )
                } else micStatus.value.currentMic?.userInfo?.let { component.showUserCard(it) }
            }
        }
        // Tracking runs after the dispatch, for every click, matched or not.
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

    /**
     * Builds a list of dialog items, each a label plus a numeric action code, and shows it through
     * component.showSelectDialog. A PartyInfo goes with it, carrying the seat number, occupant and
     * flag that the chosen action applies to.
     */
    private fun showSeatMenu(seat: SingSeatView.UiState) {
        val state = component.roomManager.getRoomViewModel()
        // A null view model leaves roomType null, and then no apply_seat option is offered below.
        val roomType = state?.roomId?.value
        val user = seat.user
        if (seat.role == 1) {//房主
            // On an empty host seat only an owner gets the seat_of_host option, attributed to the
            // logged-in user with seat -1; anyone else sees a toast.
            if (user == null) {
                if (component.isOwnerRole()) {
                    val hostMenu = mutableListOf<ListDialogs.ListDialogItem>()
                    hostMenu.add(
                        ListDialogs.ListDialogItem(
                            getStringRes(R.string.seat_of_host),
                            1
                        )
                    )
                    component.showSelectDialog(
                        hostMenu,
                        PartyTypes.PartyInfo(-1, component.getUserAt(component.loginUid), false)
                    )
                } else {
                    showFragmentToast(this, getStringRes(R.string.please_call_admin_to_host))
                }
            } else {
                // On an occupied host seat, a private room offers finish_host; otherwise the
                // occupant's card opens.
                if (component.isRoomPrivate()) {
                    val finishHostMenu = mutableListOf<ListDialogs.ListDialogItem>()
                    finishHostMenu.add(
                        ListDialogs.ListDialogItem(
                            getStringRes(R.string.finish_host), 2
                        )
                    )
                    component.showSelectDialog(
                        finishHostMenu,
                        PartyTypes.PartyInfo(-1, component.getUserAt(component.loginUid), false)
                    )
                } else {
                    component.showUserCard(user)
                }
            }
        } else {
            if (user == null) {
                val emptyMenu = mutableListOf<ListDialogs.ListDialogItem>()
                if (seat.isEnable) {//没锁住
                    // apply_seat is added when roomType is 1 and component.isMicOpen() is false,
                    // or when roomType is 0 and the room is not private. Example: roomType 1 with
                    // the mic open drops to the else branch, where the roomType 0 check fails, so
                    // no apply option is added.
                    if (roomType != null && roomType == 1 && !component.isMicOpen()) {
                        emptyMenu.add(
                            ListDialogs.ListDialogItem(
                                getStringRes(R.string.apply_seat),
                                10
                            )
                        )
                    } else {
                        if (roomType != null && roomType == 0 && !component.isRoomPrivate()) {
                            emptyMenu.add(
                                ListDialogs.ListDialogItem(
                                    getStringRes(R.string.apply_seat),
                                    10
                                )
                            )
                        }
                    }
                }
                // Admins, checked with role 0, can close an enabled seat or hold someone on it, or
                // open a closed one.
                if (component.isAdmin(0)) {
                    if (seat.isEnable) {
                        emptyMenu.add(
                            ListDialogs.ListDialogItem(
                                getStringRes(R.string.oblerex_radio_seat_close),
                                6
                            )
                        )
                        emptyMenu.add(
                            ListDialogs.ListDialogItem(
                                getStringRes(R.string.oblerex_radio_seat_hold_people),
                                8
                            )
                        )
                    } else {
                        emptyMenu.add(
                            ListDialogs.ListDialogItem(
                                getStringRes(R.string.oblerex_radio_seat_open),
                                5
                            )
                        )
                    }
                }
                // A non-admin tapping a locked seat ends up with an empty list, and then no dialog
                // opens at all.
                if (emptyMenu.isNotEmpty()) {
                    component.showSelectDialog(
                        emptyMenu,
                        PartyTypes.PartyInfo(seat.no, null, seat.isEnable)
                    )
                }
            } else if (user.uid == component.loginUid) {
                // The viewer's own seat offers only down_seat, carrying the same code 7 that
                // leave_seat uses below.
                val selfSeatMenu = mutableListOf<ListDialogs.ListDialogItem>()
                selfSeatMenu.add(
                    ListDialogs.ListDialogItem(
                        getStringRes(R.string.down_seat),
                        7
                    )
                )
                component.showSelectDialog(
                    selfSeatMenu,
                    PartyTypes.PartyInfo(seat.no, user, seat.isEnable)
                )

            } else {
                // Another user's seat always offers look_info and gift; admin rights over that
                // user's role add mic and removal entries.
                val userSeatMenu = mutableListOf<ListDialogs.ListDialogItem>()
                userSeatMenu.add(
                    ListDialogs.ListDialogItem(
                        getStringRes(R.string.look_info),
                        11
                    )
                )
                userSeatMenu.add(
                    ListDialogs.ListDialogItem(
                        getStringRes(R.string.friends_song_menu_gift),
                        9
                    )
                )
                if (component.isAdmin(user.role)) {
                    if (seat.isMuted) {
                        userSeatMenu.add(
                            ListDialogs.ListDialogItem(
                                getStringRes(R.string.open_mic),
                                13
                            )
                        )
                    } else {
                        // When isMicUser holds for the occupant, close_mic uses the four-argument
                        // item with false and -1; otherwise it uses the plain two-argument form.
                        if (component.isMicUser(user.uid)) {
                            userSeatMenu.add(
                                ListDialogs.ListDialogItem(
                                    getStringRes(R.string.close_mic),
                                    false,
                                    -1,
                                    12
                                )
                            )
                        } else {
                            userSeatMenu.add(
                                ListDialogs.ListDialogItem(
                                    getStringRes(R.string.close_mic),
                                    12
                                )
                            )
                        }
                    }
                    userSeatMenu.add(
                        ListDialogs.ListDialogItem(
                            getStringRes(R.string.leave_seat),
                            7
                        )
                    )
                }
                component.showSelectDialog(
                    userSeatMenu,
                    PartyTypes.PartyInfo(seat.no, user, seat.isEnable)
                )
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // After the base teardown, this releases the lyric held by the lyric view whose player
        // callback was set in enterRoom.
        binding.lyricView.releaseLyric()
    }
}
