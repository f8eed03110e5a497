/*
 * Shows a three-digit number as three RecyclerView columns for hundreds, tens and ones that spin
 * through digit lists and settle on the target. startScrolling stores the number and cancels any
 * running animators. It then either snaps every column to its final digit when ratio is at least
 * 1, or fills each adapter with a list ending in its target digit and starts one ValueAnimator per
 * column. Each animator scrolls its list by a multiple of the list height and, on end, replaces
 * the list with the single target digit. The ones column has the longest duration and alone
 * reports progress through updateListener.
 */
package com.fensalin.singlite.function.party.widgt.emoji

import android.animation.Animator
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import android.animation.AnimatorListenerAdapter
import com.fensalin.joyparty.R
import app.databinding.RandomNumBinding
import app.databinding.StrokeTitleBinding
import app.list.BindingAdapter
import app.list.FastViewHolder
import kotlin.math.roundToInt

class RandomNumScroller @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * Inflated with attachToParent true, so the three lists in the layout become children of this
     * LinearLayout.
     */
    private val binding = RandomNumBinding.inflate(
        LayoutInflater.from(context), this, true
    )

    /**
     * Receives progress values capped at 0.99 while the ones column scrolls, then 1 when it ends
     * or when startScrolling snaps directly.
     */
    var updateListener: ((Float) -> Unit)? = null

    /**
     * Adapter for one column, showing each digit as stroked text in a cell as wide as the widest
     * digit.
     */
    class DigitAdapter : BindingAdapter<Int>(R.layout.item_random_text) {

        /**
         * Pixel size applied only in onCreateViewHolder, so a later change reaches only holders
         * created afterwards.
         */
        private var textSize = 10

        @SuppressLint("SetTextI18n")
        override fun onPostBind(
            item: Int,
            holder: FastViewHolder,
            position: Int
        ) {
            super.onPostBind(item, holder, position)
            // The cast requires item_random_text to inflate a StrokeTitleBinding; any other
            // binding throws ClassCastException.
            val binding = holder.binding as StrokeTitleBinding
            binding.strokeText.text = "$item"
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FastViewHolder {
            val holder = super.onCreateViewHolder(parent, viewType)
            val binding = holder.binding as StrokeTitleBinding

            val tv = binding.strokeText

            tv.setTextColor(Color.WHITE)
            tv.setStrokeColor(Color.parseColor("#A91731"))

            // textSize is already in pixels, so applying it in px to both keeps the stroke layer the
            // same size as the fill text.
            tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize.toFloat())
            tv.setStrokeTextSize(TypedValue.COMPLEX_UNIT_PX, textSize.toFloat())

            val paint = tv.paint

            // Measures the first character of each of 0 to 9 with the current paint and keeps the
            // widest rounded width; widths 11.4 and 12.6 give 13.
            fun measureMaxDigitWidth(paint: Paint): Int {
                var max = 0
                for (d in 0..9) {
                    val w = paint.measureText(d.toString(), 0, 1).roundToInt()
                    if (w > max) max = w
                }
                return max
            }

            // Measured after the text sizes are set, so the paint reflects the final size.
            val cellWidth = measureMaxDigitWidth(paint)

            tv.setWidth(cellWidth)
            tv.setStrokeTextWidth(cellWidth)

            return holder
        }

        /**
         * Takes effect only for view holders created after this call.
         */
        fun setTextSize(size: Int) {
            textSize = size
        }
    }

    private val hundredsAdapter = DigitAdapter()
    private val tensAdapter = DigitAdapter()
    private val onesAdapter = DigitAdapter()

    /**
     * Split into digits by integer division; 357 gives hundreds 3, tens 5 and ones 7.
     */
    private var number = 100

    init {
        // 读取 dimension
        val a = context.obtainStyledAttributes(attrs, R.styleable.RandomNumScroller)

        // Reads index 0 of the RandomNumScroller styleable as a pixel dimension, falling back to
        // 20 px.
        val textSizePx = a.getDimensionPixelSize(0, 20)
        hundredsAdapter.setTextSize(textSizePx)
        tensAdapter.setTextSize(textSizePx)
        onesAdapter.setTextSize(textSizePx)

        // The TypedArray must be recycled once its values are read.
        a.recycle()

        orientation = HORIZONTAL
        binding.firstList.apply {
            layoutManager = FirstListLayoutManager(context)
            adapter = hundredsAdapter
        }

        binding.secondList.apply {
            layoutManager = SecondListLayoutManager(context)
            adapter = tensAdapter
        }

        binding.thirdList.apply {
            layoutManager = ThirdListLayoutManager(context)
            adapter = onesAdapter
        }
    }

    /**
     * Repeats the nine other digits followed by target, circles times, so the list always ends on
     * target; target 3 with circles 2 gives 20 items. circles 0 gives an empty list.
     */
    private fun buildDigitList(target: Int, circles: Int): List<Int> {
        val digits = (0..9).toList()
        val filtered = digits.filter { it != target }
        val masked = filtered.toList()
        val result = mutableListOf<Int>()
        repeat(circles) {
            result.addAll(masked)
            result.add(target)
        }
        return result
    }

    private var hundredsAnimator: ValueAnimator? = null
    private var tensAnimator: ValueAnimator? = null
    private var onesAnimator: ValueAnimator? = null

    /**
     * Listeners are removed before cancel, so the cancel-triggered onAnimationEnd does not run
     * setToTarget or re-enter this method.
     */
    fun cancelAnimators() {
        hundredsAnimator?.let {
            it.removeAllUpdateListeners()
            it.removeAllListeners()
            it.cancel()
        }

        tensAnimator?.let {
            it.removeAllUpdateListeners()
            it.removeAllListeners()
            it.cancel()
        }

        onesAnimator?.let {
            it.removeAllUpdateListeners()
            it.removeAllListeners()
            it.cancel()
        }

        hundredsAnimator = null
        tensAnimator = null
        onesAnimator = null
    }

    /**
     * True while any of the three animators runs; false once cancelAnimators has nulled them.
     */
    val isAnimating: Boolean
        get() = hundredsAnimator?.isRunning == true ||
                tensAnimator?.isRunning == true ||
                onesAnimator?.isRunning == true

    /**
     * ratio is how far the spin has already progressed: 1 or more snaps straight to the final
     * digits, while below 1 each duration is scaled by 1 - ratio.
     */
    fun startScrolling(number: Int, ratio: Float) {
        this.number = number
        // Stops a previous spin with its listeners removed, so its end callbacks cannot overwrite
        // the new lists.
        cancelAnimators()
        if (ratio >= 1f) {
            setToTarget(1)
            setToTarget(2)
            setToTarget(3)
            updateListener?.invoke(1f)
        } else {
            val hundreds = number / 100
            val tens = (number / 10) % 10
            val ones = number % 10

            // Lower places spin more: hundreds gets 10 items, tens 20 and ones 30.
            val hundredsList = buildDigitList(hundreds, 1)
            val tensList = buildDigitList(tens, 2)
            val onesList = buildDigitList(ones, 3)

            hundredsAdapter.setItems(hundredsList)
            tensAdapter.setItems(tensList)
            onesAdapter.setItems(onesList)

            // Resets each list to the top so the animators' scroll offsets count from the first
            // item.
            binding.firstList.scrollToPosition(0)
            binding.secondList.scrollToPosition(0)
            binding.thirdList.scrollToPosition(0)

            hundredsAnimator = createScrollAnimator(binding.firstList, 1, ratio).apply { start() }
            tensAnimator = createScrollAnimator(binding.secondList, 2, ratio).apply { start() }
            onesAnimator = createScrollAnimator(binding.thirdList, 3, ratio).apply { start() }
        }
    }

    /**
     * Places 1, 2 and 3 map to hundreds, tens and ones; any other value changes nothing.
     */
    private fun setToTarget(place: Int) {
        when (place) {
            1 -> hundredsAdapter.setItems(listOf(number / 100))
            2 -> tensAdapter.setItems(listOf((number / 10) % 10))
            3 -> onesAdapter.setItems(listOf(number % 10))
        }
    }

    /**
     * Converts the animated value into incremental scrollBy calls: the target distance is 10 *
     * place * list.height pixels. For place 2 and height 40, the total is 800 px; at value 0.5
     * that is 400, so with scrollY at 390 the list moves by 10.
     */
    private fun createScrollAnimator(list: RecyclerView, place: Int, ratio: Float): ValueAnimator {
        var scrollY = 0f
        val animator = ValueAnimator.ofFloat(0f, 1f)
        // 833 ms per place value; ratio 0.5 gives the ones column 833 * 3 * 0.5 = 1249 ms after
        // truncation.
        animator.duration = (833 * place * (1 - ratio)).toLong()
        animator.interpolator = AccelerateDecelerateInterpolator()
        animator.addUpdateListener {
            val duration = 10 * place
            val d = duration * list.height
            val total = d * (it.animatedValue as Float)
            // toInt truncates, and only the applied dy is added to scrollY, so the dropped
            // fractions carry into later frames.
            val dy = (total - scrollY).toInt()
            scrollY += dy
            list.scrollBy(0, dy)

            if (place == 3) {
                // animatedFraction is capped at 0.99, so only the end callback reports 1.
                updateListener?.invoke(it.animatedFraction.coerceAtMost(0.99f))
            }
        }
        animator.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                setToTarget(place)
                if (place == 3) {
                    updateListener?.invoke(1f)
                    // The ones animator has the longest duration, so clearing all three here
                    // happens after the others have ended.
                    cancelAnimators()
                }
            }
        })
        return animator
    }

    /**
     * Sets one height on all three lists; the scroll distance in createScrollAnimator scales with
     * it.
     */
    fun setItemHeight(height: Int) {
        val firstParams = binding.firstList.layoutParams
        val secondParams = binding.secondList.layoutParams
        val thirdParams = binding.thirdList.layoutParams
        firstParams.height = height
        secondParams.height = height
        thirdParams.height = height
        binding.firstList.layoutParams = firstParams
        binding.secondList.layoutParams = secondParams
        binding.thirdList.layoutParams = thirdParams
    }

    /**
     * Like DigitAdapter.setTextSize, this reaches only cells created afterwards.
     */
    fun setTextSize(size: Int) {
        hundredsAdapter.setTextSize(size)
        tensAdapter.setTextSize(size)
        onesAdapter.setTextSize(size)
    }
}
