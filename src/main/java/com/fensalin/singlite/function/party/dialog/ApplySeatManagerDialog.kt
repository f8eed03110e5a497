/*
 * A bottom-anchored dialog lists pending seat applications and lets the user open a profile,
 * agree, or disagree with each one. Every action goes through the injected bridge. The list, its
 * count label and the switch are filled from the bridge's admins and roomId flows, which are
 * collected only while the dialog is started. The bridge's resetSeats is called when the view
 * opens, after each agree or disagree, and from the textView2 button.
 */
package com.fensalin.singlite.function.party.dialog

import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import com.fensalin.joyparty.R
import dagger.hilt.android.AndroidEntryPoint
import app.databinding.DialogApplySeatListBinding
import app.ext.colorOf
import app.ext.dpToPx
import app.ext.dpToPxFloat
import app.ext.getStringRes
import app.ext.newBackgroundDrawable
import app.ext.newShapeBackground
import app.ext.setDrawableCornerRadii
import app.ext.setGradient
import app.ext.setShapeCornerRadius
import app.ext.setShapeFillColor
import app.ext.showFragmentToastRes
import javax.inject.Inject
import kotlinx.coroutines.launch
import app.analytics.PartyRoomActions
import app.analytics.collectRoomData
import app.chat.ui.ApplyAdapter
import app.util.StringHelper

@AndroidEntryPoint
class ApplySeatManagerDialog : Hilt_ApplySeatManagerDialog(), View.OnClickListener {

    @Inject
    lateinit var bridge: PartyRoomActions

    /**
     * Created once with the fragment, so the same adapter is reused if the view is recreated; the
     * collectors below refill it each time.
     */
    private val adapter = ApplyAdapter(true)
    /**
     * Assigned in onCreateView, so reading it any earlier throws.
     */
    private lateinit var binding: DialogApplySeatListBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, R.style.ObleRexModeDialog)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DialogApplySeatListBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        // Done in onStart because the dialog's window exists by then: a fixed 285dp height, full
        // width, pinned to the bottom.
        dialog?.window?.apply {
            attributes.height = 285.dpToPx()
            attributes.width = ViewGroup.LayoutParams.MATCH_PARENT
            attributes.gravity = Gravity.BOTTOM
            // Assigning the attributes back is what applies the changes to the window; editing the
            // object alone does not.
            attributes = attributes
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Views and the adapter are set up before collecting starts, so the first emission already
        // has a bound list and labels.
        setupViews()
        collectRoomData()
        bridge.resetSeats()
    }

    private fun setupViews() {
        binding.setClickListener(this)
        // Two corner radii are 15dp and two are zero, over a left-to-right gradient.
        binding.root.newBackgroundDrawable()
            .setGradient(
                GradientDrawable.Orientation.LEFT_RIGHT,
                colorOf(R.color.color_252427),
                colorOf(R.color.color_19181B)
            )
            .setDrawableCornerRadii(
                15.dpToPxFloat(),
                15.dpToPxFloat(),
                0f,
                0f
            )
        binding.textView2.newShapeBackground().setShapeFillColor(colorOf(R.color.pure_white_5))
            .setShapeCornerRadius(15.dpToPxFloat())
        binding.textView1.newShapeBackground().setShapeFillColor(colorOf(R.color.pure_white_5))
            .setShapeCornerRadius(15.dpToPxFloat())

        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerView.adapter = adapter

        // Checked calls kickMic(0) and unchecked calls kickMic(1). Setting isChecked from the
        // roomId collector also runs this listener whenever the state actually changes.
        binding.switchButton.setOnCheckedChangeListener { buttonView, isChecked ->
            if (isChecked) {
                bridge.kickMic(0)
            } else {
                bridge.kickMic(1)
            }
        }

        adapter.setOnItemViewClickListener { data, view, _ ->
            data ?: return@setOnItemViewClickListener
            when (view.id) {
                R.id.ivAvatar -> {
                    bridge.showUserCard(data)
                }

                R.id.tvAgree -> {
                    val seatIndex = bridge.getMicIndex()
                    // -1 means no free seat, so only a toast is shown and the bridge is not
                    // called.
                    if (seatIndex == -1) {
                        showFragmentToastRes(R.string.no_empty_seat)
                        return@setOnItemViewClickListener
                    }
                    bridge.setSeatVolume(seatIndex, data.uid)
                    bridge.resetSeats()
                }

                R.id.ivDisagree -> {
                    bridge.setSeatStatus(data.uid)
                    bridge.resetSeats()
                }
            }
        }
    }

    override fun onClick(v: View) {
        // Matches by view identity; clicks on any other view do nothing.
        when (v) {
            binding.textView2 -> {
                bridge.resetSeats()
            }

            binding.textView1 -> {
                bridge.closeSeats()
            }
        }
    }

    private fun collectRoomData() {
        bridge.collectRoomData {
            // Launched in the view's scope, so it ends with the view; repeatOnLifecycle restarts
            // both collectors each time the dialog reaches STARTED and cancels them when it drops
            // below.
            viewLifecycleOwner.lifecycleScope.launch {
                this@ApplySeatManagerDialog.repeatOnLifecycle(Lifecycle.State.STARTED) {
                    // Each flow gets its own child coroutine because collect suspends; in a single
                    // coroutine, roomId would never be reached.
                    launch {
                        admins.collect { data ->
                            // The logged-in user is left out of the list
                            val admins = data.filter { it.uid != bridge.getLoginUid() }
                            adapter.setItems(admins)
                            // The count uses the filtered list, so three entries that include the
                            // user show 2.
                            binding.textView3.text =
                                StringHelper.formatLocale(getStringRes(R.string.apply_seat_num), admins.size)
                        }
                    }

                    launch {
                        roomId.collect { roomId ->
                            binding.switchButton.isChecked = roomId == 0
                        }
                    }
                }
            }
        }
    }
}
