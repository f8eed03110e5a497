/*
 * Shows a horizontal strip of room sound effects inside a dark, rounded and outlined panel, and
 * lets the user fetch or play an effect by tapping it. While the view is attached, it collects the
 * effect list and the tags flow from the room data. A new list replaces the adapter items, and
 * each tags emission rebinds every row so its icon matches the effect's current state. Each bind
 * and each tap looks up that state by resUrl through component, so component must be set before
 * the view is attached or any item is tapped.
 */
package com.fensalin.singlite.function.party.room.common.ui

import app.analytics.collectRoomData
import android.content.Context
import android.graphics.Rect
import android.view.LayoutInflater
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.view.animation.LinearInterpolator
import android.widget.LinearLayout
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.util.BackgroundBuilder
import app.ktx.ColorUtils
import com.fensalin.joyparty.R
import com.fensalin.singlite.function.party.models.RoomSoundEffect
import dagger.hilt.android.AndroidEntryPoint
import app.databinding.RoomSoundEffectDialogBinding
import app.databinding.RoundButtonBinding
import app.ext.colorOf
import app.ext.dpToPx
import app.ext.dpToPxFloat
import app.ext.gone
import app.ext.visible
import app.image2.ImageLoader
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import app.list.BindingAdapter
import app.list.FastViewHolder
import app.analytics.PartyRoomActions

@AndroidEntryPoint
class SoundEffectView(context: Context) : Hilt_SoundEffectView(context), View.OnClickListener {
    /**
     * The click handlers, row binding and attach code all read this, but nothing in this class
     * assigns it.
     */
    lateinit var component: PartyRoomActions
    private val binding: RoomSoundEffectDialogBinding =
        RoomSoundEffectDialogBinding.inflate(LayoutInflater.from(context), this, true)

    private val adapterLazy by lazy { SoundEffectAdapter() }

    /**
     * Parent job of both collectors, kept so that detaching cancels them together.
     */
    private var collectJob: Job? = null

    init {
        binding.setClickListener(this)

        BackgroundBuilder.forView(binding.lyRoot).withColorAndStroke(
            ColorUtils.withAlpha(colorOf(R.color.pure_black), 0.95f),
            dpToPxFloat(15),
            0.5.dpToPx,
            colorOf(R.color.pure_white_20)
        )

        binding.effectList.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        binding.effectList.adapter = adapterLazy
        binding.effectList.addItemDecoration(SoundEffectItemDecoration())

        // Null items are ignored. The use is tracked before the state check, so it is recorded
        // even when no branch matches, such as the downloading state, where a tap does nothing
        // else.
        adapterLazy.setOnItemClickListener { item, _ ->
            item ?: return@setOnItemClickListener
            component.stateStore.trackUseEffects(item.sid)
            // 0: not downloaded yet, 1: ready to use
            when (component.getSoundEffectState(item.resUrl)) {
                0 -> {
                    component.publishUrl(item.resUrl)
                }
                1 -> {
                    component.playUrl(item.resUrl)
                }
                else -> {}
            }
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Without a lifecycle owner nothing is collected, and the list keeps whatever items it
        // already had.
        val owner = findViewTreeLifecycleOwner() ?: return
        component.collectRoomData {
            // Each attach launches a new job, and detaching cancels the previous one, so
            // collectors don't pile up when the view is attached again.
            collectJob = owner.lifecycleScope.launch {
                launch {
                    soundEffects.collectLatest {
                        adapterLazy.setItems(it)
                    }
                }
                launch {
                    tags.collectLatest {
                        // The items are unchanged here; the full rebind only refreshes each row's
                        // download or spinner icon.
                        adapterLazy.notifyDataSetChanged()
                    }
                }
            }
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        collectJob?.cancel()
    }

    override fun onClick(v: View?) {
        // Only the sound icon is handled; clicks from any other view routed to this listener are
        // ignored.
        if (v == binding.soundIcon) {
            component.stateStore.trackEffectsEntranceClose()
            component.refreshUserList()
        }
    }

    inner class SoundEffectAdapter() :
        BindingAdapter<RoomSoundEffect>(R.layout.item_room_sound_effect) {
        /**
         * Every downloading row shares this one animation instance.
         */
        private val rotateAnimation: Animation = AnimationUtils.loadAnimation(context, R.anim.rotate_infinite).apply {
            interpolator = LinearInterpolator()
        }

        override fun onPostBind(item: RoomSoundEffect, holder: FastViewHolder, position: Int) {
            super.onPostBind(item, holder, position)
            val binding = holder.binding as RoundButtonBinding
            ImageLoader.getInstance().displayUrl(binding.icon, item.preview)
            binding.label.text = item.name
            // 0: not downloaded, 1: ready, 2: downloading
            when (component.getSoundEffectState(item.resUrl)) {
                0 -> {
                    // Clearing stops a spin left over from a recycled row that was downloading.
                    binding.actionButton.clearAnimation()
                    binding.actionButton.setIconResource(R.drawable.record_icon_template_download)
                    binding.actionButton.visible()
                }
                1 -> {
                    binding.actionButton.clearAnimation()
                    binding.actionButton.gone()
                }
                2 -> {
                    binding.actionButton.setIconResource(R.drawable.record_icon_template_downloading)
                    binding.actionButton.startAnimation(rotateAnimation)
                    binding.actionButton.visible()
                }
                else -> {}
            }
        }
    }

    class SoundEffectItemDecoration : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
            super.getItemOffsets(outRect, view, parent, state)
            // Every item except the first gets 4dp of left spacing, so the gaps fall between items
            // and not before the first one.
            if (parent.getChildAdapterPosition(view) != 0) {
                outRect.left = 4.dpToPx
            }
        }
    }
}
