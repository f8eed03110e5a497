// Stand-in for Compose UI's Stroke (drawscope) under the shrunk package name y0: its $default constructor (mask bits 1 width, 2 miter, 4 cap, 8 join, 16 pathEffect take the defaults); real is the Stroke made.
package y0

import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.drawscope.DrawStyle
import androidx.compose.ui.graphics.drawscope.Stroke as UiStroke

class Stroke(width: Float, miter: Float, cap: Int, join: Int, pathEffect: Any?, mask: Int, marker: Any?) {
    @JvmField
    val real = UiStroke(
        if (mask and 1 != 0) UiStroke.HairlineWidth else width,
        if (mask and 2 != 0) UiStroke.DefaultMiter else miter,
        if (mask and 4 != 0) UiStroke.DefaultCap else when (cap) { 1 -> StrokeCap.Round; 2 -> StrokeCap.Square; else -> StrokeCap.Butt },
        if (mask and 8 != 0) UiStroke.DefaultJoin else when (join) { 1 -> StrokeJoin.Round; 2 -> StrokeJoin.Bevel; else -> StrokeJoin.Miter },
        if (mask and 16 != 0) null else pathEffect as? PathEffect,
    )

    override fun equals(other: Any?) = other is Stroke && other.real == real
    override fun hashCode() = real.hashCode()

    companion object {
        /** The real draw style of a y0.Stroke or a real DrawStyle. */
        @JvmStatic fun toReal(value: Any?): DrawStyle? = (value as? Stroke)?.real ?: value as? DrawStyle
    }
}
