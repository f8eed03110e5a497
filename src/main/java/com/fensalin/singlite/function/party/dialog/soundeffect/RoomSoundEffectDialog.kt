/*
 * Shows room sound effects in a horizontal row inside a bottom-anchored dialog with no dim.
 * onStart sets up the window, and onViewCreated builds the list and starts collecting room data.
 * Tapping an item either publishes or plays its resUrl, depending on the state component reports
 * for it. The adapter reads that same state to show a download icon, a spinning downloading icon,
 * or no action icon.
 */
package com.fensalin.singlite.function.party.dialog.soundeffect

import app.analytics.collectRoomData
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.animation.AnimationUtils
import android.view.animation.LinearInterpolator
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ktx.withAlpha
import com.fensalin.joyparty.R
import com.fensalin.singlite.function.party.models.RoomSoundEffect
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import app.databinding.RoomSoundEffectDialogBinding
import app.databinding.RoundButtonBinding
import app.ext.colorOf
import app.ext.dpToPx
import app.ext.dpToPxFloat
import app.ext.gone
import app.ext.newShapeBackground
import app.ext.setShapeCornerRadius
import app.ext.setShapeFillColor
import app.ext.setShapeStroke
import app.ext.visible
import app.image2.ImageLoader
import javax.inject.Inject
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import app.list.BindingAdapter
import app.list.FastViewHolder
import app.analytics.PartyRoomActions

class RoomSoundEffectDialog : Hilt_RoomSoundEffectDialog(), View.OnClickListener {

    @Inject
    lateinit var component: PartyRoomActions
    private lateinit var binding: RoomSoundEffectDialogBinding
    /**
     * Lazy, so the adapter and its rotation animation are built only when setupViews first reads
     * it.
     */
    private val adapter by lazy { SoundEffectAdapter() }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, R.style.SoundEffectDialog)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflated without a parent; views the layout wires to this listener report their clicks
        // to onClick.
        binding = RoomSoundEffectDialogBinding.inflate(inflater).apply {
            setClickListener(this@RoomSoundEffectDialog)
        }
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        // The window spans the full width, is as tall as its content, and is pinned to the bottom
        // edge, raised 65dp by the y offset.
        dialog?.window?.apply {
            attributes.width = ViewGroup.LayoutParams.MATCH_PARENT
            attributes.height = ViewGroup.LayoutParams.WRAP_CONTENT
            attributes.gravity = Gravity.BOTTOM;
            attributes.y = dpToPx(65)
            // Reassigning the attributes makes the window apply the edited layout fields.
            attributes = attributes
            setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE)
            setDimAmount(0.0F)
            // With no dim and FLAG_NOT_TOUCH_MODAL, touches outside the dialog reach the screen
            // behind it, so the room stays usable while the dialog is open.
            setFlags(
                WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL,
                WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL
            )
        }
        dialog?.apply {
            // Back presses and outside taps never close the dialog; a click on soundIcon is the
            // only dismiss path here.
            setCancelable(false)
            setCanceledOnTouchOutside(false)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
        observeRoomData()
        component.endSong()
    }

    private fun setupViews() {
        binding.lyRoot.newShapeBackground()
            .setShapeFillColor(colorOf(R.color.pure_black).withAlpha(0.95f))
            .setShapeStroke(0.5.dpToPxFloat(), colorOf(R.color.pure_white_20))
            .setShapeCornerRadius(15.dpToPxFloat())
        binding.effectList.layoutManager = LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false)
        binding.effectList.adapter = adapter
        binding.effectList.addItemDecoration(SpacingItemDecoration())
        // Null items are ignored. The use is tracked before the state check, so it is recorded
        // even when the click then does nothing: state 2 (downloading, per the adapter) or any
        // other value falls to else.
        adapter.setOnItemClickListener { item, _ ->
            if (item == null) return@setOnItemClickListener
            component.stateStore.trackUseEffects(item.sid)
            // 0: not downloaded yet, 1: downloaded
            when (component.getSoundEffectState(item.resUrl)) {
                0 -> component.publishUrl(item.resUrl)
                1 -> component.playUrl(item.resUrl)
                else -> return@setOnItemClickListener
            }
        }
    }

    private fun observeRoomData() {
        component.collectRoomData {
            // Both collectors run in the view's lifecycle scope, so they are cancelled when the
            // view is destroyed.
            viewLifecycleOwner.lifecycleScope.launch {
                // Each soundEffects emission replaces the list. Each tags emission only rebinds
                // all rows, so onPostBind re-reads every item's download state.
                launch { soundEffects.collectLatest { adapter.setItems(it) } }
                launch { tags.collectLatest { adapter.notifyDataSetChanged() } }
            }
        }
    }

    @SensorsDataInstrumented
    override fun onClick(view: View?) {
        when (view) {
            binding.soundIcon -> {
                component.stateStore.trackEffectsEntranceClose()
                dismiss()
            }
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }


    inner class SoundEffectAdapter: BindingAdapter<RoomSoundEffect>(R.layout.item_room_sound_effect) {

        /**
         * Loaded once per adapter and started on every downloading row; linear interpolation keeps
         * the spin at a constant speed.
         */
        private val rotateAnimation =
            AnimationUtils.loadAnimation(context, R.anim.rotate_infinite).apply {
                interpolator = LinearInterpolator()
            }

        override fun onPostBind(item: RoomSoundEffect, holder: FastViewHolder, position: Int) {
            super.onPostBind(item, holder, position)
            // The cast assumes item_room_sound_effect binds to RoundButtonBinding; any other
            // binding throws ClassCastException here.
            val itemBinding = (holder.binding as RoundButtonBinding)
            ImageLoader.getInstance().displayUrl(itemBinding.icon, item.preview)
            itemBinding.label.text = item.name
            // 0: not downloaded yet, 1: downloaded, 2: downloading
            when (component.getSoundEffectState(item.resUrl)) {
                // A state other than 0, 1 or 2 matches no branch and leaves the button as it was
                // last bound.
                0 -> {
                    // Clearing stops any spin left on a recycled view that last showed a
                    // downloading item.
                    itemBinding.actionButton.clearAnimation()
                    itemBinding.actionButton.setIconResource(R.drawable.record_icon_template_download)
                    visible(itemBinding.actionButton)
                }
                2 -> {
                    itemBinding.actionButton.setIconResource(R.drawable.record_icon_template_downloading)
                    itemBinding.actionButton.startAnimation(rotateAnimation)
                    visible(itemBinding.actionButton)
                }
                1 -> {
                    itemBinding.actionButton.clearAnimation()
                    gone(itemBinding.actionButton)
                }
            }
        }
    }

}
