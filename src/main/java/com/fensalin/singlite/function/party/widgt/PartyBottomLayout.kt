package com.fensalin.singlite.function.party.widgt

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
import com.fensalin.joyparty.R
import com.fensalin.singlite.function.party.models.FuncIcon
import com.fensalin.singlite.function.party.models.InteractionIcon
import com.fensalin.singlite.function.party.models.PartyUserBean
import com.fensalin.singlite.function.party.models.QuickGiftIcon
import app.databinding.ActionButtonsBinding
import app.databinding.LayoutPartyBottomBinding
import app.databinding.SvgaPanelBinding
import app.ext.colorOf
import app.ext.dpToPx
import app.ext.dpToPxFloat
import app.ext.getString
import app.ext.gone
import app.ext.setShapeCornerRadiiDefaults
import app.ext.setShapeFillColor
import app.ext.newShapeBackground
import app.ext.visible
import app.image2.ImageLoader
import app.image2.ImageRequest
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import app.bean.item.Gift
import record.GiftBadgeRecord
import app.list.BindingAdapter
import app.list.FastViewHolder
import app.analytics.PartyRoomActions

class PartyBottomLayout(
    context: Context, attributeSet: AttributeSet?
) : Hilt_PartyBottomLayout(context, attributeSet) {

    /**
     * This must be assigned before the view is attached or any click fires. Reading it earlier
     * throws UninitializedPropertyAccessException.
     */
    lateinit var component: PartyRoomActions

    /**
     * The layout is inflated straight into this view.
     */
    private val binding = LayoutPartyBottomBinding.inflate(
        LayoutInflater.from(context),
        this,
        true
    )

    private val adapter = InteractionIconAdapter()

    private var collectJob: Job? = null

    init {
        // The layout preview skips the rounded comment background.
        if (!isInEditMode) {
            binding.rootLayout.newShapeBackground()
                .setShapeFillColor(colorOf(R.color.pure_white_5))
                .setShapeCornerRadiiDefaults(20.dpToPxFloat())
        }
        binding.rvList.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        binding.rvList.adapter = adapter
        binding.rootLayout.setOnClickListener {
            component.showInput(null)
        }
        adapter.setOnItemViewClickListener(PartyBottomIconClickHandler(this))
        binding.ivIcon.setOnClickListener {
            component.skipSong()
            component.stopSingBySelf()
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        collectUiState()
    }

    override fun onDetachedFromWindow() {
        collectJob?.cancel()
        collectJob = null
        super.onDetachedFromWindow()
    }

    private fun collectUiState() {
        // Without a lifecycle owner in the view tree, nothing is collected and the bar keeps its
        // inflated defaults.
        val lifecycleOwner = findViewTreeLifecycleOwner() ?: return
        component.collectRoomData {
            collectJob?.cancel()
            collectJob = lifecycleOwner.lifecycleScope.launch {
                // Collection is cancelled below STARTED and starts again from the current values
                // when the owner returns to STARTED.
                lifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                    // No state is applied until every one of these flows has emitted at least
                    // once.
                    combine(
                        getHostUiState(),
                        getMicStatus().distinctUntilChanged { old, new ->
                            old.currentMic == new.currentMic
                        },
                        getGiftList(),
                        getAdmins(),
                        isChatEnabled(),
                        getMaxSeats(),
                        getTalriLix(),
                        getOnlineTotal(),
                        getHostUser(),
                        getRoomTheme()
                    ) {
                        UiState(
                            isHost = component.isRoomPrivate(),
                            applyState = getMaxSeats().value,
                            isOnSeat = component.isMicOpen(),
                            isMicMuted = isChatEnabled().value,
                            isMeSinging = component.isSeatLocked(),
                            isSeatMuted = component.isPlaying(),
                            applicantNum = getAdmins().value.size,
                            messageUnread = getTalriLix().value,
                            roomMode = getOnlineTotal().value,
                            myUserInfo = getHostUser().value,
                            quickGift = getRoomTheme().value,
                        )
                    }.collectLatest { applyState(it) }
                }
            }
        }
    }

    private fun applyState(uiState: UiState) {
        // Items appear in insertion order: mic or seat-up, seat manager (host only), quick gift
        // when present, gift, more.
        val items = mutableListOf<InteractionIcon>()
        if (uiState.isOnSeat || uiState.isHost) {
            with(uiState) {
                if (isMicMuted) {
                    // A muted mic is drawn at 0.40 alpha when isSeatMuted is also true, otherwise
                    // at 0.75.
                    val alpha = if (isSeatMuted) 0.40f else 0.75f
                    items += FuncIcon(
                        id = 3,
                        res = R.drawable.room_icon_microphone_close,
                        alpha = alpha
                    )
                } else {
                    items += FuncIcon(3, R.drawable.room_icon_microphone)
                }
            }
        } else {
            // An applyState of 1 adds the "applying" tip under the seat-up icon; every other value
            // shows the icon alone.
            if (uiState.applyState == 1) {
                items += FuncIcon(
                    5,
                    R.drawable.room_icon_microphone_up,
                    getString(R.string.applying_seat),
                    alpha = 0.75f
                )
            } else {
                items += FuncIcon(
                    5,
                    R.drawable.room_icon_microphone_up,
                    alpha = 0.75f
                )
            }
        }
        if (uiState.isHost) {
            items += FuncIcon(4, R.drawable.room_icon_seat_manager, unread = uiState.applicantNum)
        }
        if (uiState.quickGift != null) {
            items += QuickGiftIcon(uiState.quickGift)
        }
        items += FuncIcon(
            1,
            R.drawable.room_icon_gift_color,
            hasLabel = GiftBadgeRecord().badgeTime(true) > 0L
        )
        items += FuncIcon(
            2,
            R.drawable.room_icon_more,
            unread = if (uiState.messageUnread > 0) -1 else 0
        )
        adapter.setItems(items)
        //匿名房间
        if (uiState.roomMode == 5) {
            // Only anonymous rooms show the user's fake nickname beside the hint; other modes hide
            // it again, so a mode change resets the view.
            binding.bottomText.text = getString(R.string.anonymous_chat_hit)
            binding.topText.text = uiState.myUserInfo.fakeNick
            binding.topText.isVisible = true
        } else {
            binding.bottomText.text = getString(R.string.room_chat_hint)
            binding.topText.isVisible = false
        }
    }

    data class UiState(
        val isHost: Boolean,
        val applyState: Int,
        val isOnSeat: Boolean,
        val isMicMuted: Boolean,
        val isSeatMuted: Boolean,
        val isMeSinging: Boolean,
        val applicantNum: Int,
        val messageUnread: Int,
        val roomMode: Int,
        val myUserInfo: PartyUserBean,
        val quickGift: Gift?,
    )

    class InteractionIconAdapter : BindingAdapter<InteractionIcon>(0) {

        companion object {
            const val TYPE_ICON = 0

            const val TYPE_QUICK_GIFT = 1
        }

        // Restarts the pulse animation after a pause once it has finished
        private class PulseAnimatorListener : Animator.AnimatorListener {
            private var canceled = false

            override fun onAnimationStart(animator: Animator) {
                canceled = false
            }

            override fun onAnimationEnd(animator: Animator) {
                // Waits 3000 ms and then replays, so a 2600 ms pulse repeats every 5.6 s for as
                // long as this listener stays attached and the animator is not cancelled.
                if (canceled) return
                animator.startDelay = 3000
                animator.start()
            }

            override fun onAnimationCancel(animator: Animator) {
                canceled = true
            }

            override fun onAnimationRepeat(animator: Animator) {

            }
        }

        override fun getItemViewType(position: Int): Int {
            // There is no else branch, so every InteractionIcon subtype must be listed here for
            // this to compile.
            return when (getItem(position)) {
                is QuickGiftIcon -> TYPE_QUICK_GIFT
                is FuncIcon -> TYPE_ICON
            }
        }

        override fun createBindingViewHolder(parent: ViewGroup, viewType: Int): FastViewHolder {
            val layoutInflater = LayoutInflater.from(parent.context)
            val dataBinding = when (viewType) {
                TYPE_ICON -> {
                    DataBindingUtil
                        .inflate<ActionButtonsBinding>(layoutInflater, R.layout.item_party_func, parent, false)
                        .apply {
                            tvTips.newShapeBackground()
                                .setShapeFillColor(colorOf(R.color.pure_black))
                                .setShapeCornerRadiiDefaults(7.5.dpToPxFloat())
                        }
                }

                TYPE_QUICK_GIFT -> {
                    DataBindingUtil
                        .inflate<SvgaPanelBinding>(layoutInflater, R.layout.item_quick_gift, parent, false).apply {
                            ivGiftBg.newShapeBackground()
                                .setShapeFillColor(colorOf(R.color.pure_white_8))
                                .setShapeCornerRadiiDefaults(18.dpToPxFloat())
                        }
                }

                else -> throw IllegalArgumentException("no support item type")
            }
            return FastViewHolder(dataBinding)
        }

        override fun onPostBind(item: InteractionIcon, holder: FastViewHolder, position: Int) {
            super.onPostBind(item, holder, position)
            // The casts rely on getItemViewType having picked the layout from the same item, so
            // the binding type and item type always agree.
            when (val v = holder.binding) {
                is ActionButtonsBinding -> bindFuncIcon(item as FuncIcon, v)
                is SvgaPanelBinding -> bindQuickGift(item as QuickGiftIcon, v)
            }
        }

        private fun createPulseAnimator(target: View): ValueAnimator {
            // Keyframe fractions are of the 2600 ms duration. The icon shrinks to 0.9 at about 494
            // ms, jumps to 1.3 at 598 ms and settles to 1.0 at 676 ms. It then drifts back to 1.1,
            // so the last frame matches the first and the replay has no jump.
            return ObjectAnimator.ofPropertyValuesHolder(
                target,
                PropertyValuesHolder.ofKeyframe(
                    "scaleX",
                    Keyframe.ofFloat(0f, 1.1f),
                    Keyframe.ofFloat(0.19f, 0.9f),
                    Keyframe.ofFloat(0.23f, 1.3f),
                    Keyframe.ofFloat(0.26f, 1.0f),
                    Keyframe.ofFloat(1f, 1.1f)
                ),
                PropertyValuesHolder.ofKeyframe(
                    "scaleY",
                    Keyframe.ofFloat(0f, 1.1f),
                    Keyframe.ofFloat(0.19f, 0.9f),
                    Keyframe.ofFloat(0.23f, 1.3f),
                    Keyframe.ofFloat(0.26f, 1.0f),
                    Keyframe.ofFloat(1f, 1.1f)
                ),
                PropertyValuesHolder.ofKeyframe(
                    "rotation",
                    Keyframe.ofFloat(0f, 0f),
                    Keyframe.ofFloat(0.27f, 0f),
                    Keyframe.ofFloat(0.30f, -10f),
                    Keyframe.ofFloat(0.50f, 10f),
                    Keyframe.ofFloat(0.57f, 0f),
                    Keyframe.ofFloat(0.65f, -10f),
                    Keyframe.ofFloat(0.77f, 10f),
                    Keyframe.ofFloat(0.84f, 0f),
                    Keyframe.ofFloat(1f, 0f)
                )
            ).also {
                it.duration = 2600
                it.interpolator = LinearInterpolator()
                it.addListener(PulseAnimatorListener())
                target.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
                    override fun onViewAttachedToWindow(v: View) {
                        if (!it.isStarted) it.start()
                    }

                    override fun onViewDetachedFromWindow(v: View) {
                        it.cancel()
                    }
                })
                target.tag = it
            }
        }

        private fun bindQuickGift(item: QuickGiftIcon, binding: SvgaPanelBinding) {
            val gift = item.gift
            binding.svga.loops = -1
            binding.svga.playAsset("svga/animation_room_quick_gift1.svga")
            // A recycled view keeps the animator in its tag from an earlier bind. It is only
            // restarted when stopped, so rebinding never cuts a running pulse short.
            binding.ivGift.tag.also {
                if (it !is ValueAnimator) {
                    //创建呼吸动画并且缓存到tag
                    val animator = createPulseAnimator(binding.ivGift)
                    animator.start()
                    binding.ivGift.tag = animator
                } else {
                    if (!it.isRunning) {
                        it.start()
                    }
                }
            }
            // Scale and rotation pivot on a point 12 dp in from the top-left corner, not on the
            // view's own centre.
            binding.ivGift.pivotX = 12.dpToPxFloat()
            binding.ivGift.pivotY = 12.dpToPxFloat()
            ImageLoader.getInstance().display(
                binding.ivGift,
                ImageRequest.Builder()
                    .setUrl(gift.previewUrl)
                    .setPlaceholder(R.drawable.comm_icon_gift)
                    .build()
            )
        }

        private fun bindFuncIcon(item: FuncIcon, v: ActionButtonsBinding) {
            v.btnIcon.icon = ResourcesCompat.getDrawable(
                v.btnIcon.resources,
                item.res,
                null
            )
            v.btnIcon.alpha = item.alpha
            // Text is only written when non-empty. A recycled view may keep old text, but it is
            // hidden here in that case.
            v.tvTips.isGone = item.text.isEmpty()
            v.ivLabel.isVisible = item.hasLabel
            if (item.text.isNotEmpty()) {
                v.tvTips.text = item.text
            }
            // Zero hides the badge entirely, so zero is the "nothing unread" value.
            if (item.unread == 0) {
                v.tvUnreadCount.gone()
            } else {
                v.tvUnreadCount.visible()
                // A negative unread shows a 7 dp red dot with no text, its corner radius being
                // half the size. A positive count shows a 14 dp white badge with a 7 dp radius.
                v.tvUnreadCount.cornerRadius = if (item.unread < 0) {
                    3.5.dpToPx()
                } else 7.dpToPx()
                v.tvUnreadCount.layoutParams.width = if (item.unread < 0) {
                    7.dpToPx()
                } else {
                    14.dpToPx()
                }
                v.tvUnreadCount.layoutParams.height = if (item.unread < 0) {
                    7.dpToPx()
                } else {
                    14.dpToPx()
                }
                v.tvUnreadCount.backgroundTintList = ColorStateList.valueOf(
                    if (item.unread < 0) {
                        colorOf(R.color.color_FF5959)
                    } else {
                        Color.WHITE
                    }
                )
                v.tvUnreadCount.text = if (item.unread < 0) {
                    ""
                } else {
                    item.unread.toString()
                }
            }
        }
    }
}
