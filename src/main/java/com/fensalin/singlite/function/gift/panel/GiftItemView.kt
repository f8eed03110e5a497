/*
 * One cell of the gift panel. It shows a gift's cover, name, price with currency icon and corner
 * tags, restyles itself when selected, and reports short taps with the touch point in global
 * coordinates. Call setStyle first, then applyTextColors, which also builds the cover image
 * request that setPrice uses, then bind. animateVisibility drives a single ValueAnimator whose
 * progress fades the child views and scales the cover together. The animator is cancelled on
 * detach.
 */
package com.fensalin.singlite.function.gift.panel

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Color
import android.graphics.Point
import android.graphics.Rect
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import androidx.constraintlayout.widget.ConstraintLayout
import app.bean.item.Gift
import app.bean.item.TimedGift
import app.ktx.withAlpha
import com.fensalin.joyparty.R
import com.fensalin.singlite.App
import com.fensalin.singlite.function.gift.view.GiftTagImageView
import app.databinding.GiftItemBinding
import app.ext.colorOf
import app.ext.dpToPx
import app.ext.dpToPxFloat
import app.ext.gone
import app.ext.invisible
import app.ext.visible
import app.image2.ImageLoader
import app.image2.ImageRequest
import java.util.Locale
import app.util.BackgroundBuilder

class GiftItemView(context: Context, attrs: AttributeSet?) :
    ConstraintLayout(context, attrs) {

    private val binding: GiftItemBinding =
        GiftItemBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Read by setGiftSelected and applyTextColors; in setGiftSelected, 2 picks the dark text
     * colours and any other value the white ones.
     */
    private var style = 1

    /**
     * Placeholder and error setup for the cover image; it stays null until applyTextColors runs,
     * and setPrice passes it as it is.
     */
    private var backgroundDrawable: ImageRequest? = null

    /**
     * 尺寸动画配置
     */
    private var iconSizePx = dpToPx(58)
    private var sizeAnimator: ValueAnimator? = null


    var clickCallback: ((pos: Point) -> Unit)? = null

    /**
     * Time of the last ACTION_DOWN, used to tell a quick tap from a longer press.
     */
    private var lastTouchTime = 0L

    init {
        BackgroundBuilder.forView(binding.titleText)
            .applyBackground(
                intArrayOf(
                    colorOf(R.color.font_highlight),
                    Color.parseColor("#855FFF")
                ),
                GradientDrawable.Orientation.TOP_BOTTOM,
                0,
                0f,
                0,
                0
            ).run {
                // Only the last two radii are 12dp, so two corners of the title background are
                // rounded and two stay square.
                setCornerRadii2(0f, 0f, 12.dpToPxFloat(), 12.dpToPxFloat())
            }
    }

    /**
     * 创建动画属性动画
     */
    private fun createAnimator(show: Boolean, duration: Long): ValueAnimator {
        // Showing runs progress from 0 to 1 and hiding from 1 to 0, once and at constant speed;
        // animateVisibility checks for these end values.
        return (if (show) ValueAnimator.ofFloat(0f, 1f) else ValueAnimator.ofFloat(1f, 0f)).apply {
            this.duration = duration
            interpolator = LinearInterpolator()
            repeatCount = 0
        }
    }

    /**
     * 执行view改变尺寸
     * @param progress 动画执行进度
     */
    private fun applyIconScale(progress: Float) {
        // The size is truncated to an int: if iconSizePx is 160, progress 0.5 gives 80 and 0.33
        // gives 52 (52.8 cut down).
        val targetSize = (iconSizePx * progress).toInt()
        binding.giftCoverImg.layoutParams = binding.giftCoverImg.layoutParams.apply {
            width = targetSize
            height = targetSize
        }
    }

    /**
     * 应用礼物选中状态视图改变
     * @param selected 是否选中
     */
    private fun setGiftSelected(selected: Boolean) {
        // 设置发送按钮、礼物名称显示/隐藏
        binding.titleText.visibility = if (selected) VISIBLE else GONE
        // The title and the name swap, so exactly one of the two is visible at a time.
        binding.giftNameText.visibility = if (selected) GONE else VISIBLE

        // 设置价格底部间距
        val nameTextLayoutParams = binding.giftDescriptionText.layoutParams as ViewGroup.MarginLayoutParams
        val targetBottomMargin = dpToPx(if (selected) 30 else 10)
        // Layout params are reassigned only when the margin actually changes, which avoids a
        // relayout on every rebind.
        if (nameTextLayoutParams.bottomMargin != targetBottomMargin) {
            nameTextLayoutParams.bottomMargin = targetBottomMargin
            binding.giftDescriptionText.layoutParams = nameTextLayoutParams
        }

        // 样式2变更价格、币种颜色
        if (style == 2) {
            binding.giftDescriptionText.setTextColor(if (selected) colorOf(R.color.font_black) else colorOf(R.color.font_gray))
            binding.inDateText.setTextColor(if (selected) colorOf(R.color.font_black) else colorOf(R.color.font_gray))
        } else {
            binding.giftDescriptionText.setTextColor(if (selected) android.graphics.Color.WHITE else colorOf(R.color.white).withAlpha(0.5f))
            binding.inDateText.setTextColor(if (selected) android.graphics.Color.WHITE else colorOf(R.color.white).withAlpha(0.5f))
        }
        binding.inDateText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, if (selected) 11f else 9f)
    }

    private fun setPrice(gift: Gift) {
        ImageLoader.getInstance().displayUrlWithRequest(
            binding.giftCoverImg,
            gift.image,
            backgroundDrawable
        )
        binding.giftDescriptionText.text = gift.price.toString()
        // A price of 0 or less hides the price and currency as invisible rather than gone, so the
        // cell keeps its layout space.
        if (gift.price > 0) {
            binding.giftDescriptionText.visible()
            binding.inDateText.visible()
            val priceIcon =
                if (gift.isDiamondCurrency) R.drawable.comm_icon_diamond_s else R.drawable.comm_icon_lebi
            binding.inDateText.setBackgroundResource(priceIcon)
        } else {
            binding.giftDescriptionText.invisible()
            binding.inDateText.invisible()
        }
    }

    /**
     * 设置留白控件(包括动画控件)的透明度
     */
    private fun setViewsAlpha(alpha: Float) {
        binding.tagsContainer.alpha = alpha
        binding.giftCoverImg.alpha = alpha
        binding.titleText.alpha = alpha
        binding.giftDescriptionText.alpha = alpha
        binding.inDateText.alpha = alpha
        binding.giftNumText.alpha = alpha
    }

    /**
     * 绑定角标
     * @param view 角标view
     * @param url 资源地址
     */
    private fun bindTag(view: GiftTagImageView, url: String?) {
        if (url.isNullOrEmpty()) {
            view.gone()
        } else {
            view.visible()
            ImageLoader.getInstance().displayUrl(view, url)
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Stops a running fade and scale so it no longer changes a detached view or calls onEnd
        // later.
        cancelAnimator()
    }

    override fun onTouchEvent(event: MotionEvent?): Boolean {
        when (event?.action) {
            // Returning true on DOWN is required to receive the matching UP.
            MotionEvent.ACTION_DOWN -> {
                lastTouchTime = System.currentTimeMillis()
                return true
            }

            MotionEvent.ACTION_UP -> {
                val time = System.currentTimeMillis() - lastTouchTime
                // A press held longer than 200 ms is not a tap and falls back to default handling.
                if (time > 200) return super.onTouchEvent(event)
                val rect = Rect()
                // Adds the visible rect's origin to the local touch point. For example, a touch at
                // (20, 30) in a view whose visible rect starts at (100, 400) is reported as (120,
                // 430).
                this.getGlobalVisibleRect(rect)
                val pos = Point(
                    event.x.toInt() + rect.left,
                    event.y.toInt() + rect.top
                )
                clickCallback?.invoke(pos)
                return true
            }

            else -> return super.onTouchEvent(event)
        }
    }

    fun bind(gift: Gift, selected: Boolean) {
        binding.giftNameText.text = gift.name
        setPrice(gift)

        setGiftSelected(selected)

        // An empty or null tag URL hides that corner image entirely.
        bindTag(binding.giveGoldTag, gift.leftTag)
        bindTag(binding.newTag, gift.rightTag)
    }

    /**
     * 绑定天数礼物view
     */
    fun bindDayNum(item: TimedGift) {
        // Locale.US keeps the formatted number in ASCII digits whatever the device language is.
        binding.giftNumText.text = String.format(Locale.US, App.getStringById(R.string.x_d), item.num)
        binding.giftCoverMoneyText.text = item.remainingText
    }

    /**
     * 应用文本颜色改变
     */
    fun applyTextColors() {
        binding.giftNameText.setTextColor(GiftPanelStyles.Theme.INSTANCE.getPrimaryTextColor(style))
        binding.giftDescriptionText.setTextColor(GiftPanelStyles.Theme.INSTANCE.getSecondaryTextColor(style))
        binding.inDateText.setTextColor(GiftPanelStyles.Theme.INSTANCE.getSecondaryTextColor(style))
        val iconResId = GiftPanelStyles.Theme.INSTANCE.getIconResId(style)
        // Fallback, error and placeholder all use the style's icon, and the image is requested as
        // a square of the item height.
        backgroundDrawable = ImageRequest.Builder()
            .setFallbackId(iconResId)
            .setErrorId(iconResId)
            .setPlaceholder(iconResId)
            .setOverrideSize(GiftPanelStyles.getItemHeight(), GiftPanelStyles.getItemHeight())
            .build()
    }

    /**
     * 应用标签view数据
     */
    fun applyLabelStyles() {
        binding.giftCoverMoneyText.visible()
        binding.giftNumText.visible()
        BackgroundBuilder.forView(binding.giftNumText)
            .withColor(App.resolveColor(R.color.font_highlight).withAlpha(0.8f),
                6.5.dpToPxFloat())
        BackgroundBuilder.forView(binding.giftCoverMoneyText)
            .withColor(App.resolveColor(R.color.color_9E90A5_50),
                7.5.dpToPxFloat())
    }

    /**
     * 取消动画
     */
    fun cancelAnimator() {
        // Listeners are removed after cancel so this animator keeps no reference to an old onEnd
        // callback.
        sizeAnimator?.cancel()
        sizeAnimator?.removeAllUpdateListeners()
        sizeAnimator?.removeAllListeners()
    }

    fun setStyle(style: Int) {
        this.style = style
    }

    /**
     * 动画执行过程中根据进度更改view状态
     */
    fun setViewsByAnimProgress(progress: Float) {
        setViewsAlpha(progress)
        applyIconScale(progress)
    }

    /**
     * 改变显示隐藏状态 带动画
     * @param show 展示 / 隐藏
     * @param onEnd 动画结束callback
     */
    fun animateVisibility(show: Boolean, onEnd: (() -> Unit)?) {
        // Cancelling first makes a show started during a hide, or the reverse, restart from its
        // own start value.
        cancelAnimator()
        if (show) {
            setViewsByAnimProgress(0f)
        } else {
            setViewsByAnimProgress(1f)
        }
        sizeAnimator = createAnimator(show, if (show) 250L else 300L)
        sizeAnimator?.addUpdateListener { animator ->
            val progress = animator.animatedValue as Float
            setViewsByAnimProgress(progress)
            // onEnd runs only when progress exactly equals the end value; a cancelled animation
            // never reaches it, so onEnd is then skipped.
            if (progress == 1f && show) {
                onEnd?.invoke()
            }
            if (progress == 0f && !show) {
                onEnd?.invoke()
            }
        }

        sizeAnimator?.start()
    }
}
