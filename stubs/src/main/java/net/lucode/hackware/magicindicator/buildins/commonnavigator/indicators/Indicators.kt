// Stand-in for MagicIndicator's LinePagerIndicator and WrapPagerIndicator: views that draw a line under, or a rounded box around, the current title and slide with the pager.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.view.View
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.model.PositionData

/** Interpolated place of the current title while the pager scrolls. */
abstract class SlidingIndicator(context: Context) : View(context), IPagerIndicator {
    protected var positions: List<PositionData> = emptyList()
    private var position = 0
    private var offset = 0f

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
        this.position = position
        this.offset = positionOffset
        invalidate()
    }

    override fun onPageSelected(position: Int) {
        if (offset == 0f) {
            this.position = position
            invalidate()
        }
    }

    override fun onPageScrollStateChanged(state: Int) {
    }

    override fun onPositionDataProvide(dataList: List<PositionData>) {
        positions = dataList
        invalidate()
    }

    /** left, right, contentLeft, contentRight, top, bottom of the current place. */
    protected fun current(): FloatArray? {
        if (positions.isEmpty()) return null
        val from = positions[position.coerceIn(0, positions.size - 1)]
        val to = positions[(position + 1).coerceIn(0, positions.size - 1)]
        // Both edges move linearly with the offset; the library's indicators can bend the left and
        // right edges with separate start and end interpolators.
        fun lerp(a: Int, b: Int) = a + (b - a) * offset
        return floatArrayOf(
            lerp(from.mLeft, to.mLeft), lerp(from.mRight, to.mRight),
            lerp(from.mContentLeft, to.mContentLeft), lerp(from.mContentRight, to.mContentRight),
            lerp(from.mContentTop, to.mContentTop), lerp(from.mContentBottom, to.mContentBottom)
        )
    }
}

class LinePagerIndicator(context: Context) : SlidingIndicator(context) {
    companion object {
        const val MODE_MATCH_EDGE = 0
        const val MODE_WRAP_CONTENT = 1
        const val MODE_EXACTLY = 2
    }

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { style = Paint.Style.FILL }
    private val rect = RectF()
    private var colorList: List<Int> = listOf(Color.WHITE)

    var mode = MODE_MATCH_EDGE
    var lineHeight = 3f * context.resources.displayMetrics.density
    var lineWidth = 10f * context.resources.displayMetrics.density
    var roundRadius = 0f
    var yOffset = 0f
    var xOffset = 0f

    fun setColors(vararg colors: Int) {
        colorList = colors.toList()
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        val place = current() ?: return
        val (left, right) = when (mode) {
            MODE_EXACTLY -> {
                val center = (place[0] + place[1]) / 2
                center - lineWidth / 2 to center + lineWidth / 2
            }
            MODE_WRAP_CONTENT -> place[2] + xOffset to place[3] - xOffset
            else -> place[0] + xOffset to place[1] - xOffset
        }
        // Only the first colour is used; the library's LinePagerIndicator picks colours from the
        // list by position and blends neighbouring ones as the pager scrolls.
        paint.color = colorList.firstOrNull() ?: Color.WHITE
        rect.set(left, height - lineHeight - yOffset, right, height - yOffset)
        canvas.drawRoundRect(rect, roundRadius, roundRadius, paint)
    }
}

class WrapPagerIndicator(context: Context) : SlidingIndicator(context) {
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { style = Paint.Style.FILL }
    private val rect = RectF()

    var verticalPadding = 0
    var horizontalPadding = 0
    var fillColor = Color.LTGRAY
    var roundRadius = -1f

    override fun onDraw(canvas: Canvas) {
        val place = current() ?: return
        rect.set(place[2] - horizontalPadding, place[4] - verticalPadding, place[3] + horizontalPadding, place[5] + verticalPadding)
        paint.color = fillColor
        val radius = if (roundRadius < 0) rect.height() / 2 else roundRadius
        canvas.drawRoundRect(rect, radius, radius, paint)
    }
}
