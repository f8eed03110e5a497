// Stand-in for MagicIndicator's BadgePagerTitleView, BadgeRule and BadgeAnchor: a title view with an optional badge view placed by the rules.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.badge

import android.content.Context
import android.view.View
import android.widget.FrameLayout
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView

enum class BadgeAnchor {
    LEFT, TOP, RIGHT, BOTTOM, CONTENT_LEFT, CONTENT_TOP, CONTENT_RIGHT, CONTENT_BOTTOM, CENTER_X, CENTER_Y
}

class BadgeRule(val anchor: BadgeAnchor, val offset: Int)

class BadgePagerTitleView(context: Context) : FrameLayout(context), IPagerTitleView {
    private var inner: IPagerTitleView? = null
    var badgeView: View? = null
        set(value) {
            field?.let { removeView(it) }
            field = value
            value?.let { addView(it, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)) }
        }
    var isAutoCancelBadge = true
    var xBadgeRule: BadgeRule? = null
    var yBadgeRule: BadgeRule? = null

    fun setInnerPagerTitleView(view: IPagerTitleView?) {
        (inner as? View)?.let { removeView(it) }
        inner = view
        (view as? View)?.let { addView(it, 0, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)) }
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        val badge = badgeView ?: return
        val innerView = inner as? View ?: return
        fun place(rule: BadgeRule?, horizontal: Boolean): Int {
            val r = rule ?: return if (horizontal) badge.left else badge.top
            val base = when (r.anchor) {
                BadgeAnchor.LEFT -> innerView.left
                BadgeAnchor.TOP -> innerView.top
                BadgeAnchor.RIGHT -> innerView.right
                BadgeAnchor.BOTTOM -> innerView.bottom
                // The CONTENT anchors here are the inner view's edges less its padding; in
                // MagicIndicator they come from the content bounds that an
                // IMeasurablePagerTitleView inner view reports.
                BadgeAnchor.CONTENT_LEFT -> innerView.left + innerView.paddingLeft
                BadgeAnchor.CONTENT_TOP -> innerView.top + innerView.paddingTop
                BadgeAnchor.CONTENT_RIGHT -> innerView.right - innerView.paddingRight
                BadgeAnchor.CONTENT_BOTTOM -> innerView.bottom - innerView.paddingBottom
                BadgeAnchor.CENTER_X -> (innerView.left + innerView.right) / 2
                BadgeAnchor.CENTER_Y -> (innerView.top + innerView.bottom) / 2
            }
            return base + r.offset
        }
        val x = place(xBadgeRule, true)
        val y = place(yBadgeRule, false)
        badge.layout(x, y, x + badge.measuredWidth, y + badge.measuredHeight)
    }

    override fun a(index: Int, totalCount: Int) {
        inner?.a(index, totalCount)
    }

    override fun b(index: Int, totalCount: Int, enterPercent: Float, leftToRight: Boolean) {
        inner?.b(index, totalCount, enterPercent, leftToRight)
    }

    override fun c(index: Int, totalCount: Int) {
        inner?.c(index, totalCount)
        if (isAutoCancelBadge) {
            badgeView = null
        }
    }

    override fun d(index: Int, totalCount: Int, leavePercent: Float, leftToRight: Boolean) {
        inner?.d(index, totalCount, leavePercent, leftToRight)
    }
}
