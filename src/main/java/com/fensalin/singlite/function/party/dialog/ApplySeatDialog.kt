/*
 * A bottom-anchored dialog lists the users applying for seats in a party room and shows a title
 * button whose look and action depend on the room's seat limit. The injected bridge is the only
 * source of room data: collectRoomData hands a scope exposing admins, maxSeats and roomId, and the
 * bridge also runs the seat and microphone actions. Views are built and observers started in
 * onViewCreated, and resetSeats is called at the end of that setup and again after most title
 * clicks.
 */
package com.fensalin.singlite.function.party.dialog

import app.analytics.collectRoomData
import android.Manifest
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import com.fensalin.joyparty.R
import com.fensalin.singlite.App
import com.fensalin.singlite.deprecate.views.TipToast
import dagger.hilt.android.AndroidEntryPoint
import app.databinding.ApplySeatDialogBinding
import app.ext.colorOf
import app.ext.dpToPx
import app.ext.dpToPxFloat
import app.ext.getStringRes
import app.ext.newBackgroundDrawable
import app.ext.newShapeBackground
import app.ext.requestFragmentPermissions
import app.ext.setDrawableCornerRadii
import app.ext.setDrawableCornerRadius
import app.ext.setGradient
import app.ext.setShapeCornerRadius
import app.ext.setShapeStroke
import app.ext.showFragmentToastRes
import javax.inject.Inject
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import app.analytics.PartyRoomActions
import app.chat.ui.ApplyAdapter
import app.util.StringHelper

@AndroidEntryPoint
class ApplySeatDialog : Hilt_ApplySeatDialog(), View.OnClickListener {
    /**
     * Hilt fills this when the fragment attaches, so it is ready before onViewCreated and any
     * click.
     */
    @Inject
    lateinit var bridge: PartyRoomActions

    private lateinit var binding: ApplySeatDialogBinding
    /**
     * Created once per fragment instance, then attached to the list in setupViews.
     */
    private val adapter: ApplyAdapter = ApplyAdapter(false)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // DialogFragment only honors setStyle before its dialog is built, which is why this runs
        // in onCreate.
        setStyle(STYLE_NO_TITLE, R.style.ObleRexModeDialog)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // setupViews, the observers and onClick all read binding, so none of them may run before
        // this assignment.
        binding = ApplySeatDialogBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.also {
            // Example: 285 dp becomes 855 px at density 3, and the sheet spans the full width
            // along the bottom edge.
            it.attributes.height = 285.dpToPx()
            it.attributes.width = WindowManager.LayoutParams.MATCH_PARENT
            it.attributes.gravity = Gravity.BOTTOM
            // Assigning the attributes back is what makes the window apply them; editing the
            // fields alone does not notify it.
            it.attributes = it.attributes
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
        observeRoomData()
        bridge.resetSeats()
    }

    // Keeps the applicant list and the apply button in sync with the room state
    private fun observeRoomData() {
        bridge.collectRoomData {
            viewLifecycleOwner.lifecycleScope.launch {
                // Collection restarts each time the view reaches STARTED and is cancelled when it
                // stops, so nothing touches binding while the view is stopped.
                repeatOnLifecycle(Lifecycle.State.STARTED) {
                    // Each flow gets its own child coroutine because collectLatest never returns,
                    // and a second collector placed after it would never start.
                    launch {
                        admins.collectLatest { users ->
                            adapter.setItems(users)
                            // Example: three applicants pass 3 into the apply_seat_num format for
                            // the current locale.
                            binding.messageText.text =
                                StringHelper.formatLocale(getStringRes(R.string.apply_seat_num), users.size)
                        }
                    }
                    launch {
                        maxSeats.collectLatest { maxSeats ->
                            if (maxSeats == 1) {
                                // When maxSeats is 1, the title gets an outlined rounded shape;
                                // otherwise it gets a filled gradient, so the button style tracks
                                // the flow.
                                binding.titleText.newShapeBackground().setShapeCornerRadius(15.dpToPxFloat())
                                    .setShapeStroke(
                                        1.dpToPxFloat(),
                                        colorOf(R.color.pure_white_20)
                                    )
                                binding.titleText.text = getStringRes(R.string.applyed)
                            } else {
                                binding.titleText.newBackgroundDrawable()
                                    .setGradient(
                                        GradientDrawable.Orientation.LEFT_RIGHT,
                                        colorOf(R.color.primary_color),
                                        colorOf(R.color.primary_color)
                                    ).setDrawableCornerRadius(15.dpToPxFloat())
                                binding.titleText.text = getStringRes(R.string.apply_seat_not)
                            }
                        }
                    }
                }
            }
        }
    }

    private fun setupViews() {
        binding.setClickListener(this)
        // Only the top two corners are rounded, matching a sheet that sits on the bottom edge.
        binding.root.newBackgroundDrawable().setGradient(
            GradientDrawable.Orientation.LEFT_RIGHT,
            colorOf(R.color.color_252427),
            colorOf(R.color.color_19181B)
        ).setDrawableCornerRadii(15.dpToPxFloat(), 15.dpToPxFloat(), 0f, 0f)
        binding.listView.layoutManager = LinearLayoutManager(requireContext())
        // Null users are ignored, and only avatar clicks open the user card.
        adapter.setOnItemViewClickListener { user, view, position ->
            user ?: return@setOnItemViewClickListener
            when (view.id) {
                R.id.ivAvatar -> bridge.showUserCard(user)
            }
        }
        binding.listView.adapter = adapter
    }

    override fun onClick(v: View?) {
        when (v) {
            binding.titleText -> {
                // The branch depends on what the collectRoomData block stores here; if nothing is
                // stored before the check, maxSeat stays 0.
                var maxSeat = 0
                bridge.collectRoomData {
                    maxSeat = maxSeats.value
                }
                if (maxSeat == 1) {
                    bridge.closeMic()
                } else if (bridge.micIndex != -1){
                    // The microphone permission is requested first; only when it is granted is
                    // micIndex set to -1 and roomId checked.
                    requestFragmentPermissions(Manifest.permission.RECORD_AUDIO).request { aBoolean, _, _ ->
                        if (aBoolean) {
                            bridge.setMicIndex(-1)
                            bridge.collectRoomData {
                                // A roomId of 0 closes the dialog; any other value shows the
                                // applying tip instead.
                                if (roomId.value == 0) {
                                    dismiss()
                                } else {
                                    showFragmentToastRes(R.string.seat_applying_tip)
                                }
                            }
                        }
                    }
                } else {
                    TipToast.showText(App.getInstance(), R.string.no_empty_seat)
                    // Returning here skips the resetSeats call below, which runs only after the
                    // first two branches.
                    return
                }
                bridge.resetSeats()
            }
        }
    }


}
