// Stand-in for MagicIndicator's CommonNavigator: a horizontally scrolling row of title views from the adapter, with the
// adapter's indicator drawn under them; it follows the pager (selected, deselected, enter and leave with percentages).
package net.lucode.hackware.magicindicator.buildins.commonnavigator

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.HorizontalScrollView
import android.widget.LinearLayout
import `is`.a_2
import `is`.c_2
import `is`.d_2
import net.lucode.hackware.magicindicator.abs.IPagerNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.model.PositionData

/**
 * Unlike the library's CommonNavigator, the stub keeps the scroll view in adjust mode and only
 * fills its viewport, and it has none of the library's options such as skim-over, follow-touch,
 * pivot scroll or indicator-on-top.
 */
open class CommonNavigator(context: Context) : FrameLayout(context), IPagerNavigator {
    private val scrollView = HorizontalScrollView(context).apply { isHorizontalScrollBarEnabled = false }
    private val frame = FrameLayout(context)
    private val indicatorContainer = LinearLayout(context)

    /** The row of title views. */
    val titleContainer = LinearLayout(context)

    private var pagerIndicator: c_2? = null
    private val positions = mutableListOf<PositionData>()
    private var selected = -1
    private var lastScrollPosition = -1
    private val observer: () -> Unit = { refresh() }

    var adapter: a_2? = null
        set(value) {
            if (field === value) return
            field?.unregisterObserver(observer)
            field = value
            value?.registerObserver(observer)
            refresh()
        }

    /** Titles share the width equally instead of scrolling. */
    var adjustMode = false
        set(value) {
            field = value
            refresh()
        }

    var isAdjustMode: Boolean
        get() = adjustMode
        @JvmName("setIsAdjustMode")
        set(value) {
            adjustMode = value
        }

    init {
        frame.addView(indicatorContainer, LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        frame.addView(titleContainer, LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT))
        scrollView.addView(frame, LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT))
        addView(scrollView, LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
    }

    private fun refresh() {
        titleContainer.removeAllViews()
        indicatorContainer.removeAllViews()
        positions.clear()
        pagerIndicator = null
        val current = adapter ?: return
        scrollView.isFillViewport = adjustMode
        frame.layoutParams = frame.layoutParams?.apply {
            width = if (adjustMode) ViewGroup.LayoutParams.MATCH_PARENT else ViewGroup.LayoutParams.WRAP_CONTENT
        }
        titleContainer.layoutParams = (titleContainer.layoutParams as LayoutParams).apply {
            width = if (adjustMode) ViewGroup.LayoutParams.MATCH_PARENT else ViewGroup.LayoutParams.WRAP_CONTENT
        }
        val count = current.a()
        for (i in 0 until count) {
            val title = current.c(context, i)
            if (title is View) {
                val lp = if (adjustMode) LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1f)
                else LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT)
                titleContainer.addView(title, lp)
            }
        }
        val indicator = current.b(context)
        pagerIndicator = indicator
        if (indicator is View) {
            indicatorContainer.addView(indicator, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        }
        for (i in 0 until count) {
            (titleContainer.getChildAt(i) as? d_2)?.let {
                // As the library does at rest: the selected title has fully entered, every other one fully left.
                if (i == selectedOrZero()) { it.b(i, count, 1f, true); it.c(i, count) } else { it.a(i, count); it.d(i, count, 1f, true) }
            }
        }
        requestLayout()
    }

    private fun selectedOrZero() = if (selected in 0 until titleContainer.childCount) selected else 0

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        positions.clear()
        for (i in 0 until titleContainer.childCount) {
            val child = titleContainer.getChildAt(i)
            positions.add(PositionData().apply {
                mLeft = child.left
                mTop = child.top
                mRight = child.right
                mBottom = child.bottom
                mContentLeft = child.left + child.paddingLeft
                mContentTop = child.top + child.paddingTop
                mContentRight = child.right - child.paddingRight
                mContentBottom = child.bottom - child.paddingBottom
            })
        }
        pagerIndicator?.onPositionDataProvide(positions.toList())
        if (selected < 0 && titleContainer.childCount > 0) {
            selected = 0
            pagerIndicator?.onPageSelected(0)
            pagerIndicator?.onPageScrolled(0, 0f, 0)
        }
    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
        pagerIndicator?.onPageScrolled(position, positionOffset, positionOffsetPixels)
        val count = titleContainer.childCount
        if (count == 0) return
        val leaving = titleContainer.getChildAt(position) as? d_2
        val entering = titleContainer.getChildAt(position + 1) as? d_2
        // The title at position is always the one leaving and position + 1 the one entering, with
        // leftToRight always true; the library works out the scroll direction and reports it to
        // the titles.
        if (positionOffset > 0f) {
            leaving?.d(position, count, positionOffset, true)
            entering?.b(position + 1, count, positionOffset, true)
        }
        // The stub scrolls once, smoothly, when the page index changes; by default the library
        // moves the scroll view continuously with the offset.
        if (position in positions.indices && position != lastScrollPosition) {
            lastScrollPosition = position
            val data = positions[position]
            scrollView.smoothScrollTo(data.horizontalCenter() - scrollView.width / 2, 0)
        }
    }

    override fun onPageSelected(position: Int) {
        val count = titleContainer.childCount
        val previous = selected
        selected = position
        pagerIndicator?.onPageSelected(position)
        for (i in 0 until count) {
            val title = titleContainer.getChildAt(i) as? d_2 ?: continue
            if (i == position) {
                title.b(i, count, 1f, previous < position)
                title.c(i, count)
            } else if (i == previous) {
                title.d(i, count, 1f, previous < position)
                title.a(i, count)
            }
        }
    }

    override fun onPageScrollStateChanged(state: Int) {
        pagerIndicator?.onPageScrollStateChanged(state)
    }

    override fun onAttachToMagicIndicator() {
        refresh()
    }

    override fun onDetachFromMagicIndicator() {
    }

    override fun notifyDataSetChanged() {
        refresh()
    }
}
