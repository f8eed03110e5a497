// Stand-in for Compose UI's Brush under its shrunk name f1_2: holds the real brush; b (type a_2) is its companion, whose b and f are horizontalGradient$default and verticalGradient$default over boxed colors, each a w0.Brush (as the callers cast it).
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package w0

import androidx.compose.ui.graphics.Brush as UiBrush
import androidx.compose.ui.graphics.TileMode

open class f1_2(@JvmField val real: UiBrush) {
    override fun equals(other: Any?) = other is f1_2 && other.real == real
    override fun hashCode() = real.hashCode()

    /** Brush.Companion. */
    open class a_2 {
        companion object {
            private fun colors(list: List<*>) = list.map { q1_2.toReal(it) }
            private fun tile(mode: Int, mask: Int) = if (mask and 8 != 0) TileMode.Clamp else TileMode(mode)

            @JvmStatic fun b(companion: a_2?, colors: List<*>, startX: Float, endX: Float, tileMode: Int, mask: Int, o: Any?): f1_2 =
                Brush(UiBrush.horizontalGradient(colors(colors), if (mask and 2 != 0) 0f else startX,
                    if (mask and 4 != 0) Float.POSITIVE_INFINITY else endX, tile(tileMode, mask)))

            @JvmStatic fun f(companion: a_2?, colors: List<*>, startY: Float, endY: Float, tileMode: Int, mask: Int, o: Any?): f1_2 =
                Brush(UiBrush.verticalGradient(colors(colors), if (mask and 2 != 0) 0f else startY,
                    if (mask and 4 != 0) Float.POSITIVE_INFINITY else endY, tile(tileMode, mask)))
        }
    }

    companion object {
        @JvmField
        val b: a_2 = a_2()

        /** The real brush of an f1_2 or a real Brush. */
        @JvmStatic fun toReal(value: Any?): UiBrush = (value as? f1_2)?.real ?: value as UiBrush
    }
}
