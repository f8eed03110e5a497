/*
 * Shows a party room overlay that plays gift animations and an entry banner. After onCreateView
 * inflates the binding, onViewCreated sets up the views: it wires clicks, pushes the bubble layout
 * below the status bar and attaches the banner to the room given earlier through setRoom. It then
 * collects room events in the view's lifecycle scope. Each gift-sent event is queued on the gift
 * effect view when the collectRoomData check lets it through.
 */
package com.fensalin.singlite.function.party.room

import app.analytics.collectEvent
import app.analytics.collectRoomData
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import app.analytics.PartyRoomActions
import app.databinding.PartyMessageFragmentBinding
import app.party.event.PartyAction
import app.util.StatusBarUtils
import analytics.BayWindowNotifier
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch

@AndroidEntryPoint
class PartyMessageFragment : Hilt_PartyMessageFragment(), View.OnClickListener {
    private var room:BayWindowNotifier? = null

    @Inject
    lateinit var component: PartyRoomActions

    private lateinit var binding: PartyMessageFragmentBinding

    private fun collect() {
        // Tied to viewLifecycleOwner, so collection is cancelled when the view is destroyed and
        // never writes to a binding from an earlier view.
        viewLifecycleOwner.lifecycleScope.launch {
            component.collectEvent {
                // This is a child of the lifecycle-scoped coroutine, so it is cancelled with it.
                launch {
                    profile.collect { profile ->
                        if(profile is PartyAction.GiftSent) {
                            val seat = profile.from
                            val gift = profile.gift
                            val count = profile.count
                            val uid = profile.to
                            val comboCount = profile.total
                            val isCombo = profile.isBatch
                            val comboId = profile.message
                            component.collectRoomData {
                                // play when the flag is set or the current user sent or receives the gift
                                if (isHostMuted.value || seat.uid == component.loginUid || uid.uid == component.loginUid) {
                                    // The event's fields are passed in order: from as sender, to
                                    // as receiver, total as combo count, and isBatch and message
                                    // as the combo flag and combo id.
                                    binding.giftEffect.enqueueGift(
                                        gift,
                                        count,
                                        seat,
                                        uid,
                                        false,
                                        comboCount,
                                        0,
                                        0,
                                        0,
                                        isCombo,
                                        comboId
                                    )
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    private fun setupViews() {
        binding.setClickHandler(this)
        (binding.bubbleLayout.layoutParams as ViewGroup.MarginLayoutParams).topMargin =
            StatusBarUtils.getStatusBarHeight(requireActivity())
        // room!! throws if setRoom was not called with a non-null room before onViewCreated.
        binding.enterBanner.attachManager(room!!, BayWindowNotifier.DisplayState.K_ROOM)
    }

    /**
     * This only stores the reference, which takes effect when setupViews runs. A later call does
     * not rebind the banner.
     */
    fun setRoom(room: BayWindowNotifier?) {
        this.room = room
    }

    override fun onClick(view: View?) {
        when (view) {
            // Clicks on any other view do nothing.
            binding.iconImage -> { component.enterStandby() }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        binding = PartyMessageFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
        // This runs after setupViews, so the banner and click handler are in place before the
        // first event arrives.
        collect()
    }
}
