/*
 * Shows the bottom bar of a movie party room: a rounded comment entry and a horizontal row of
 * action icons rebuilt from live room data. While the view is attached, it launches a coroutine on
 * the view tree's lifecycle owner. Each time that owner reaches STARTED, the coroutine combines
 * the room flows, turns the result into an icon list and hands it to IconAdapter. The job is kept
 * so that detaching cancels it, and the next attach starts a new one. IconAdapter binds two row
 * types and keeps a looping scale-and-wiggle animator in each quick-gift image's tag.
 */
package com.fensalin.singlite.function.party.room.movie.ui

import app.analytics.collectRoomData
import android.animation.Animator
import android.animation.Keyframe
import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.animation.ValueAnimator
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.fensalin.joyparty.R
import com.fensalin.singlite.function.party.models.FuncIcon
import com.fensalin.singlite.function.party.models.InteractionIcon
import com.fensalin.singlite.function.party.models.PartyUserBean
import com.fensalin.singlite.function.party.models.QuickGiftIcon
import dagger.hilt.android.AndroidEntryPoint
import app.databinding.ActionButtonsBinding
import app.databinding.SvgaPanelBinding
import app.databinding.MovieBottomBinding
import app.ext.colorOf
import app.ext.dpToPx
import app.ext.dpToPxFloat
import app.ext.getStringRes
import app.ext.gone
import app.ext.newShapeBackground
import app.ext.setShapeCornerRadius
import app.ext.setShapeFillColor
import app.ext.visible
import app.bean.item.Gift
import app.image2.ImageLoader
import app.image2.ImageRequest
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.launch
import app.list.BindingAdapter
import app.list.FastViewHolder
import recharge.FirstRechargeTrial
import app.analytics.PartyRoomActions

@AndroidEntryPoint
class MovieBottomLayout(context: Context, attrs: AttributeSet?) : Hilt_MovieBottomLayout(context, attrs) {

    /**
     * Hilt injects this through the generated base class; it supplies the room flows plus the mic
     * and seat checks used when building icons.
     */
    @Inject
    lateinit var component: PartyRoomActions
    private val binding = MovieBottomBinding.inflate(LayoutInflater.from(context), this, true)
    private val adapter = IconAdapter()
    /**
     * Job from the latest startCollecting; it is null while detached or when no lifecycle owner
     * was found.
     */
    private var collectJob: Job? = null

    init {
        // In layout preview the comment bar is left without its rounded 20dp fill.
        if (!isInEditMode) {
            binding.lyPostComment.newShapeBackground()
                .setShapeFillColor(colorOf(R.color.pure_white_5))
                .setShapeCornerRadius(20.dpToPxFloat())
        }

        binding.seatList.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        binding.seatList.adapter = adapter

        binding.lyPostComment.setOnClickListener {
            component.showInput(null)
        }

        // Taps on icons go to a handler that is given this layout.
        adapter.setOnItemViewClickListener(MovieBottomIconClickHandler(this))
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        startCollecting()
    }

    override fun onDetachedFromWindow() {
        // Cancelling before super stops any collection from updating the adapter once the view has
        // left the window.
        collectJob?.cancel()
        collectJob = null
        super.onDetachedFromWindow()
    }

    private fun startCollecting() {
        // Without a view tree lifecycle owner nothing is collected and collectJob stays null.
        val owner = findViewTreeLifecycleOwner() ?: return
        component.collectRoomData {
            owner.lifecycleScope.launch {
                // repeatOnLifecycle stops the combine when the owner drops below STARTED and
                // restarts it on return, so the icons are rebuilt on each resume.
                owner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                    // The mic flow only counts as changed when currentMic differs, so other mic
                    // status updates don't rebuild the icons.
                    combine(
                        micStatus.distinctUntilChanged { o, n -> o.currentMic == n.currentMic },
                        giftList, admins, isChatEnabled,
                        maxSeats, talriLix, hostUser, roomTheme
                    ) {
                        // The lambda's own values are ignored; each field is read from a flow's
                        // current value or from component whenever any flow emits. UiState is
                        // filled by position, so the destructuring below receives isMicOpen as
                        // isOnSeat, isChatEnabled as isMicMuted, isSeatLocked as isLocked,
                        // talriLix as unread and roomTheme as roomTheme.
                        UiState(
                            maxSeats.value, component.isMicOpen(),
                            isChatEnabled.value, component.isSeatLocked(),
                            admins.value.size, talriLix.value,
                            hostUser.value, roomTheme.value
                        )
                    }
                    .collectLatest { (_, isOnSeat, isMicMuted, isLocked,
                                    _, unread, _, roomTheme
                    ) ->
                        val icons = buildList<InteractionIcon> {
                            // Icons are added in a fixed order: mic (id 3, only when isOnSeat),
                            // the optional quick gift, gift (id 1), then more (id 2).
                            if (isOnSeat) {
                                if (isMicMuted) {
                                    // A muted mic is dimmed, and dimmed further when locked: alpha
                                    // 0.4 if isLocked, otherwise 0.75.
                                    val alpha = if (isLocked) 0.4f else 0.75f
                                    add(FuncIcon(3, R.drawable.
                                    room_icon_microphone_close, alpha = alpha))
                                } else {
                                    add(FuncIcon(3, R.drawable.
                                    room_icon_microphone))
                                }
                            }
                            roomTheme?.let { add(QuickGiftIcon(it)) }
                            // The remaining trial time is read fresh on each rebuild rather than
                            // observed, so the gift label only updates when some flow emits.
                            val freeTrialRemaining = FirstRechargeTrial().getFreeRemainingMillis(true)
                            add(FuncIcon(1, R.drawable.
                            room_icon_gift_color, hasLabel = freeTrialRemaining > 0L))
                            // The more icon never shows a number: any unread count above zero
                            // becomes -1, which bindFuncIcon draws as a red dot, so unread 5 gives
                            // a dot and 0 hides the badge.
                            add(FuncIcon(2, R.drawable.
                            room_icon_more, unread =if (unread > 0) {
                                -1
                            } else {
                                0
                            }))
                        }
                        adapter.setItems(icons)
                        // The hint text and the hidden fake nick are reapplied on every emission.
                        binding.timeText.text = getStringRes(R.string.room_chat_hint)
                        binding.tvFakeNick.isVisible = false
                    }
                }
            }.also { collectJob = it }
        }
    }

    /**
     * One snapshot built positionally in startCollecting; only the components picked by that
     * destructuring affect the icons.
     */
    data class UiState(
        val applyState: Int, val isOnSeat: Boolean, val isMicMuted: Boolean,
        val isSeatMuted: Boolean, val applicantNum: Int, val messageUnread: Int,
        val myUserInfo: PartyUserBean, val quickGift: Gift?
    )

    class IconAdapter : BindingAdapter<InteractionIcon>() {

        /**
         * The when has no else branch, so any new InteractionIcon subtype needs a view type here
         * before this compiles.
         */
        override fun getItemViewType(position: Int): Int {
            val item = getItem(position)
            return when (item) {
                is QuickGiftIcon -> QUICK_GIFT
                is FuncIcon -> FUNC_ICON
            }
        }

        /**
         * Each view type gets its own layout and rounded background; any other type throws.
         */
        override fun createBindingViewHolder(parent: ViewGroup, viewType: Int): FastViewHolder {
            val inflater = LayoutInflater.from(parent.context)
            val binding = when (viewType) {
                FUNC_ICON -> {
                    DataBindingUtil.inflate<ActionButtonsBinding>(inflater, R.layout.item_party_func, parent, false).apply {
                        tvTips.newShapeBackground()
                            .setShapeFillColor(colorOf(R.color.pure_black))
                            .setShapeCornerRadius(7.5.dpToPxFloat())
                    }
                }

                QUICK_GIFT -> {
                    DataBindingUtil.inflate<SvgaPanelBinding>(inflater, R.layout.item_quick_gift, parent, false).apply {
                        ivGiftBg.newShapeBackground()
                            .setShapeFillColor(colorOf(R.color.pure_white_8))
                            .setShapeCornerRadius(18.dpToPxFloat())
                    }
                }

                else -> throw IllegalArgumentException("no support item type")
            }
            return FastViewHolder(binding)
        }

        override fun onPostBind(item: InteractionIcon, holder: FastViewHolder, position: Int) {
            super.onPostBind(item, holder, position)
            // The item cast assumes getItemViewType and the inflated binding agree; a mismatch
            // throws ClassCastException.
            when (val binding = holder.binding) {
                is ActionButtonsBinding -> bindFuncIcon(item as FuncIcon, binding)
                is SvgaPanelBinding -> bindQuickGift(item as QuickGiftIcon, binding)
            }
        }

        private fun bindFuncIcon(item: FuncIcon, binding: ActionButtonsBinding) {
            binding.btnIcon.run {
                val drawable = ResourcesCompat.getDrawable(resources, item.res, null)
                setIcon(drawable)
                alpha = item.alpha
            }
            binding.tvTips.run {
                isGone = item.text.isEmpty()
            }
            binding.ivLabel.isVisible = item.hasLabel
            // Text is written only when non-empty, so a recycled holder keeps its old text, but
            // the view is already hidden.
            if (item.text.isNotEmpty()) {
                binding.tvTips.text = item.text
            }
            binding.tvUnreadCount.run {
                if (item.unread == 0) {
                    gone()
                } else {
                    // A negative unread count is shown as a small red dot without a number
                    visible()
                    // Badge sizes: a negative count gives a 7dp red dot with 3.5dp radius and no
                    // text; a positive one, e.g. 12, gives a 14dp white circle with 7dp radius
                    // showing "12".
                    setCornerRadius((if (item.unread < 0) 3.5 else 7).dpToPx())
                    layoutParams.width = (if (item.unread < 0) 7 else 14).dpToPx()
                    layoutParams.height = (if (item.unread < 0) 7 else 14).dpToPx()
                    backgroundTintList =
                        ColorStateList.valueOf(if (item.unread < 0) colorOf(R.color.color_FF5959) else Color.WHITE)
                    text = if (item.unread < 0) "" else "${item.unread}"
                }
            }
        }

        private fun bindQuickGift(item: QuickGiftIcon, binding: SvgaPanelBinding) {
            val gift = item.gift
            val iconUrl = gift.image
            binding.svga.loops = -1
            binding.svga.play("svga/animation_room_quick_gift1.svga")

            // The animator lives in the image's tag, so rebinding a recycled holder restarts the
            // existing one instead of stacking new animators.
            val animator = binding.ivGift.tag
            if (animator is ValueAnimator) {
                if (!animator.isRunning) animator.start()
            } else {
                val anim = createGiftAnimator(binding.ivGift)
                anim.start()
                binding.ivGift.tag = anim
            }

            binding.ivGift.run {
                // Scale and rotation both pivot around the point 12dp right and 12dp down inside
                // the image.
                pivotX = 12.dpToPxFloat()
                pivotY = 12.dpToPxFloat()
            }

            // If the URL fails to load, comm_icon_gift is shown instead.
            ImageLoader.getInstance().display(binding.ivGift, ImageRequest.Builder()
                .setUrl(iconUrl)
                .setFallbackId(R.drawable.comm_icon_gift)
                .build())
        }

        private fun createGiftAnimator(target: View): ValueAnimator {
            // Over 2600ms with linear timing, the scale dips to 0.9 at about 494ms, pops to 1.3 at
            // 598ms, settles at 1.0 by 676ms, then drifts back to 1.1 at the end. Rotation rests
            // until about 702ms, then swings between -10 and 10 degrees until about 2184ms.
            val repeatAnim = ObjectAnimator.ofPropertyValuesHolder(target, PropertyValuesHolder.ofKeyframe(
                "scaleX", Keyframe.ofFloat(0f, 1.1f),
                Keyframe.ofFloat(0.19f, 0.9f), Keyframe.ofFloat(0.23f, 1.3f),
                Keyframe.ofFloat(0.26f, 1f), Keyframe.ofFloat(1f, 1.1f)
            ), PropertyValuesHolder.ofKeyframe("scaleY",
                Keyframe.ofFloat(0f, 1.1f), Keyframe.ofFloat(0.19f, 0.9f),
                Keyframe.ofFloat(0.23f, 1.3f), Keyframe.ofFloat(0.26f, 1f),
                Keyframe.ofFloat(1f, 1.1f)
            ), PropertyValuesHolder.ofKeyframe("rotation",
                Keyframe.ofFloat(0f, 0f), Keyframe.ofFloat(0.27f, 0f),
                Keyframe.ofFloat(0.30f, -10f), Keyframe.ofFloat(0.50f, 10f),
                Keyframe.ofFloat(0.57f, 0f), Keyframe.ofFloat(0.65f, -10f),
                Keyframe.ofFloat(0.77f, 10f), Keyframe.ofFloat(0.84f, 0f),
                Keyframe.ofFloat(1f, 0f)
            ))
            with(repeatAnim) {
                duration = 2600
                interpolator = LinearInterpolator()
                addListener(LoopAnimatorListener())
                target.tag = this
            }
            return repeatAnim
        }

        // Replays the animation after a pause each time it ends
        class LoopAnimatorListener : Animator.AnimatorListener {

            /**
             * Set by a cancel so that the end callback which follows it does not restart the
             * animation.
             */
            private var canceled = false

            override fun onAnimationStart(animation: Animator) {
                // Reset on each start, so a cancelled animator can loop again once bindQuickGift
                // starts it.
                canceled = false
            }

            /**
             * Android reports cancel before end, so a cancelled run stops here. Otherwise it
             * restarts after a 3000ms delay, giving a 5600ms cycle; only the first run starts
             * without a delay.
             */
            override fun onAnimationEnd(animation: Animator) {
                if (canceled) return
                animation.startDelay = 3000
                animation.start()
            }

            override fun onAnimationCancel(animation: Animator) {
                canceled = true
            }

            override fun onAnimationRepeat(animation: Animator) = Unit
        }

        companion object {
            /**
             * View type ids returned by getItemViewType and matched in createBindingViewHolder.
             */
            private const val FUNC_ICON = 0
            private const val QUICK_GIFT = 1
        }
    }
}
