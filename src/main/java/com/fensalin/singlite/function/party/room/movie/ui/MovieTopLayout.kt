/*
 * Shows the movie room's top bar (cover image, room name, audience count and a collect button) and
 * keeps it in sync with flows reached through the injected bridge. On attach it launches
 * coroutines in the view tree owner's lifecycleScope: one reacts to profile actions that change
 * the cover, and one reruns three collectors each time the owner reaches STARTED. Every launched
 * job is kept in attachJobs so that detaching cancels it. Clicks on the bar's children all go
 * through one listener that calls bridge actions or opens dialogs.
 */
package com.fensalin.singlite.function.party.room.movie.ui

import app.analytics.collectEvent
import app.analytics.collectRoomData
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.fensalin.joyparty.R
import dagger.hilt.android.AndroidEntryPoint
import app.databinding.LayoutMovieRoomTopBinding
import app.image2.ImageLoader
import app.image2.ImageRequest
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.launch
import app.util.NumberFormatUtil
import app.analytics.PartyRoomActions
import app.party.tracking.RoomEventTracker
import app.party.event.PartyAction
import app.ext.colorOf
import app.ext.dpToPxFloat
import app.ext.newShapeBackground
import app.ext.setShapeCornerRadius
import app.ext.setShapeFillColor

@AndroidEntryPoint
class MovieTopLayout(context: Context, attrs: AttributeSet?) : Hilt_MovieTopLayout(context, attrs),
    View.OnClickListener {
    /**
     * Supplied by Hilt injection, and every collector and click branch below reads it.
     */
    @Inject
    lateinit var bridge: PartyRoomActions
    /**
     * Holds the jobs started in onAttachedToWindow. Clearing them on detach stops a later
     * re-attach from stacking duplicate collectors.
     */
    private val attachJobs = mutableListOf<Job>()
    /**
     * Passing true for the parent puts the inflated children inside this view. Shape backgrounds
     * are built only outside edit mode, but the click listener is set in both cases.
     */
    private val binding =
        LayoutMovieRoomTopBinding.inflate(LayoutInflater.from(context), this, true).also {
            if (!isInEditMode) {
                it.lyName.newShapeBackground()
                    .setShapeFillColor(colorOf(R.color.black_40))
                    .setShapeCornerRadius(dpToPxFloat(23))
                it.tvAudienceNum.newShapeBackground()
                    .setShapeFillColor(colorOf(R.color.pure_white_10))
                    .setShapeCornerRadius(dpToPxFloat(13))
            }
            it.setClickListener(this)
        }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // With no lifecycle owner nothing is collected, and detach then has no jobs to cancel.
        val owner = findViewTreeLifecycleOwner() ?: return
        bridge.collectEvent {
            // This collector is not gated by repeatOnLifecycle, so it keeps applying cover changes
            // while the owner is stopped, until detach cancels it.
            owner.lifecycleScope.launch {
                profile.collect {
                    when (it) {
                        is PartyAction.SetCover -> {
                            // The roomInfo collector below also writes secondIcon, so whichever
                            // emits last decides the image.
                            ImageLoader.getInstance().display(
                                binding.secondIcon,
                                ImageRequest.Builder()
                                    .setUrl(it.cover)
                                    .setFallbackId(R.drawable.comm_default_img_room)
                                    .enableBorder()
                                    .setThumbnailEnabled(true)
                                    .build()
                            )
                        }

                        else -> {}
                    }
                }
            }.also { attachJobs.add(it) }
        }
        bridge.collectRoomData {
            owner.lifecycleScope.launch {
                launch {
                    // Suspends for the owner's lifetime. Each time the owner reaches STARTED it
                    // starts the three children, and it cancels them when the owner drops below
                    // that state.
                    owner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                        launch {
                            // The host user is compared only by role, so a host change with the
                            // same role does not re-emit. Only isPrivate is applied: when it is
                            // true, btnCollect is hidden.
                            combine(
                                hostUser.distinctUntilChanged { old, new -> old.role == new.role },
                                isPrivate
                            ) { hostUser, isPrivate ->
                                hostUser to isPrivate
                            }.collectLatest {
                                binding.btnCollect.isVisible = !it.second
                            }
                        }

                        launch {
                            // Refresh whenever the room info or the room settings change
                            combine(roomInfo, roomSettings) { _, _ -> null }.collectLatest {
                                // Reads the current roomInfo value rather than the combined
                                // values. A null room leaves the icon and name unchanged.
                                val room = roomInfo.value ?: return@collectLatest
                                ImageLoader.getInstance().display(
                                    binding.secondIcon,
                                    ImageRequest.Builder()
                                        .setUrl(room.picUrl)
                                        .setFallbackId(R.drawable.comm_default_img_room)
                                        .enableBorder()
                                        .setThumbnailEnabled(true)
                                        .build()
                                )
                                binding.countText.text = room.roomName
                            }
                        }

                        launch {
                            seatCount.collectLatest {
                                // Formats the count through NumberFormatUtil.compact's formatInt.
                                binding.tvAudienceNum.text = NumberFormatUtil.compact.formatInt(it)
                            }
                        }
                    }
                }
            }.also { attachJobs.add(it) }
        }
    }

    override fun onDetachedFromWindow() {
        // Cancels the jobs before clearing the list, so no collector outlives the attachment.
        attachJobs.forEach { it.cancel() }
        attachJobs.clear()
        super.onDetachedFromWindow()
    }

    override fun onClick(v: View?) {
        when (v) {
            binding.btnCollect -> {
                bridge.collectRoom(true)
            }

            binding.lyName -> {
                // The card is shown only when a user is found for bridge.roomType.
                bridge.getUserAt(bridge.roomType)?.also { u -> bridge.showUserCard(u) }
            }

            binding.firstIcon -> {
                // If playback is running it leaves the room; otherwise it opens the room-mini
                // dialog.
                if (bridge.isPlaying()) {
                    bridge.leaveRoom()
                } else {
                    bridge.dialogHolder.showRoomMini()
                }
            }

            binding.tvAudienceNum -> {
                bridge.dialogHolder.showAudience()
            }

            binding.thirdIcon -> {
                // Records the show time before opening the schedule dialog.
                bridge.stateStore.trackMovieShowTime()
                bridge.dialogHolder.showMovieSchedule()
            }

            binding.divider -> {
                // The room source is set before the gift popup opens, and the popup is opened with
                // a null argument.
                RoomEventTracker.setRoomSource(-10001)
                bridge.dialogHolder.showGiftPopup(null)
            }
        }
    }
}
