// Stand-in for Compose UI's Color under its shrunk name q1_2 (a value class: a Color is its long): h boxes one, z unboxes it, p is copy$default; b (type a_2) is its companion.
package w0

import androidx.compose.ui.graphics.Color as UiColor

open class q1_2(@JvmField val value: Long) {
    fun z(): Long = value

    /** The real Color of this value. */
    fun real(): UiColor = UiColor(value.toULong())

    override fun equals(other: Any?) = other is q1_2 && other.value == value
    override fun hashCode() = value.hashCode()
    override fun toString() = real().toString()

    /** Color.Companion: a Black, e Transparent, f Unspecified, g White. */
    open class a_2 {
        fun a(): Long = UiColor.Black.value.toLong()
        fun e(): Long = UiColor.Transparent.value.toLong()
        fun f(): Long = UiColor.Unspecified.value.toLong()
        fun g(): Long = UiColor.White.value.toLong()
    }

    companion object {
        @JvmField
        val b: a_2 = a_2()

        @JvmStatic fun h(value: Long): q1_2 = q1_2(value)

        /** copy(alpha, red, green, blue)$default */
        @JvmStatic fun p(value: Long, alpha: Float, red: Float, green: Float, blue: Float, mask: Int, o: Any?): Long {
            val c = UiColor(value.toULong())
            return c.copy(
                if (mask and 1 != 0) c.alpha else alpha, if (mask and 2 != 0) c.red else red,
                if (mask and 4 != 0) c.green else green, if (mask and 8 != 0) c.blue else blue,
            ).value.toLong()
        }

        /** The real Color of a long, a boxed q1_2 or a real Color. */
        @JvmStatic fun toReal(value: Any?): UiColor = when (value) {
            is q1_2 -> value.real()
            is Long -> UiColor(value.toULong())
            is UiColor -> value
            else -> UiColor.Unspecified
        }
    }
}
