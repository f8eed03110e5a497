// Stand-in for Compose UI's BaselineShift under its shrunk name a_2 (a value class: a BaselineShift is its float multiplier): c boxes one; b (type a_3) is its companion, the shifts by letter.
package c2

import androidx.compose.ui.text.style.BaselineShift as UiBaselineShift

open class a_2(@JvmField val multiplier: Float) {
    fun real(): UiBaselineShift = UiBaselineShift(multiplier)

    override fun equals(other: Any?) = other is a_2 && other.multiplier == multiplier
    override fun hashCode() = multiplier.hashCode()

    /** BaselineShift.Companion: a None, b Subscript, c Superscript. */
    open class a_3 {
        fun a(): Float = UiBaselineShift.None.multiplier
        fun b(): Float = UiBaselineShift.Subscript.multiplier
        fun c(): Float = UiBaselineShift.Superscript.multiplier
    }

    companion object {
        @JvmField
        val b: a_3 = a_3()

        @JvmStatic fun c(multiplier: Float): a_2 = a_2(multiplier)

        /** The real shift of an a_2 or a real BaselineShift; null for none given. */
        @JvmStatic fun toReal(value: Any?): UiBaselineShift? = (value as? a_2)?.real() ?: value as? UiBaselineShift
    }
}
