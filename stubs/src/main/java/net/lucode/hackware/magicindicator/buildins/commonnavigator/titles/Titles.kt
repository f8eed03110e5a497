// Stand-in for MagicIndicator's title views: SimplePagerTitleView (text in normal or selected color), ColorTransitionPagerTitleView (blends the colors while the pager moves) and CommonPagerTitleView (any content view with a listener).
package net.lucode.hackware.magicindicator.buildins.commonnavigator.titles

import android.content.Context
import android.graphics.Color
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView

open class SimplePagerTitleView(context: Context) : TextView(context), IPagerTitleView {
    var selectedColor = Color.BLACK
    var normalColor = Color.GRAY

    init {
        gravity = Gravity.CENTER
        val padding = (10 * context.resources.displayMetrics.density).toInt()
        setPadding(padding, 0, padding, 0)
        setSingleLine()
    }

    /** deselected */
    override fun a(index: Int, totalCount: Int) {
        setTextColor(normalColor)
    }

    /** entering */
    override fun b(index: Int, totalCount: Int, enterPercent: Float, leftToRight: Boolean) {
    }

    /** selected */
    override fun c(index: Int, totalCount: Int) {
        setTextColor(selectedColor)
    }

    /** leaving */
    override fun d(index: Int, totalCount: Int, leavePercent: Float, leftToRight: Boolean) {
    }
}

open class ColorTransitionPagerTitleView(context: Context) : SimplePagerTitleView(context) {
    private fun blend(from: Int, to: Int, fraction: Float): Int {
        val f = fraction.coerceIn(0f, 1f)
        fun channel(shift: Int) = (((from shr shift) and 0xff) + (((to shr shift) and 0xff) - ((from shr shift) and 0xff)) * f).toInt()
        return (channel(24) shl 24) or (channel(16) shl 16) or (channel(8) shl 8) or channel(0)
    }

    override fun a(index: Int, totalCount: Int) {
    }

    override fun b(index: Int, totalCount: Int, enterPercent: Float, leftToRight: Boolean) {
        setTextColor(blend(normalColor, selectedColor, enterPercent))
    }

    override fun c(index: Int, totalCount: Int) {
    }

    override fun d(index: Int, totalCount: Int, leavePercent: Float, leftToRight: Boolean) {
        setTextColor(blend(selectedColor, normalColor, leavePercent))
    }
}

open class CommonPagerTitleView(context: Context) : FrameLayout(context), IPagerTitleView {
    interface OnPagerTitleChangeListener {
        fun onSelected(index: Int, totalCount: Int)

        fun onDeselected(index: Int, totalCount: Int)

        /** entering */
        fun b(index: Int, totalCount: Int, enterPercent: Float, leftToRight: Boolean)

        /** leaving */
        fun d(index: Int, totalCount: Int, leavePercent: Float, leftToRight: Boolean)
    }

    private var listener: OnPagerTitleChangeListener? = null

    fun setOnPagerTitleChangeListener(listener: OnPagerTitleChangeListener?) {
        this.listener = listener
    }

    fun setContentView(contentView: View?) {
        removeAllViews()
        if (contentView != null) {
            addView(contentView, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER))
        }
    }

    override fun a(index: Int, totalCount: Int) {
        listener?.onDeselected(index, totalCount)
    }

    override fun b(index: Int, totalCount: Int, enterPercent: Float, leftToRight: Boolean) {
        listener?.b(index, totalCount, enterPercent, leftToRight)
    }

    override fun c(index: Int, totalCount: Int) {
        listener?.onSelected(index, totalCount)
    }

    override fun d(index: Int, totalCount: Int, leavePercent: Float, leftToRight: Boolean) {
        listener?.d(index, totalCount, leavePercent, leftToRight)
    }
}
