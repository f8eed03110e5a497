// Stand-in for Compose UI's FontWeight under its shrunk name c0_2: holds the real weight; c (type a_2) is its companion, the weights by letter.
package w1

import androidx.compose.ui.text.font.FontWeight as UiFontWeight

open class c0_2(@JvmField val real: UiFontWeight) {
    override fun equals(other: Any?) = other is c0_2 && other.real == real
    override fun hashCode() = real.hashCode()
    override fun toString() = real.toString()

    /** FontWeight.Companion: a Black, b Bold, c ExtraBold, d Light, e Medium, f Normal, g SemiBold. */
    open class a_2 {
        fun a(): c0_2 = c0_2(UiFontWeight.Black)
        fun b(): c0_2 = c0_2(UiFontWeight.Bold)
        fun c(): c0_2 = c0_2(UiFontWeight.ExtraBold)
        fun d(): c0_2 = c0_2(UiFontWeight.Light)
        fun e(): c0_2 = c0_2(UiFontWeight.Medium)
        fun f(): c0_2 = c0_2(UiFontWeight.Normal)
        fun g(): c0_2 = c0_2(UiFontWeight.SemiBold)
    }

    companion object {
        @JvmField
        val c: a_2 = a_2()

        /** The real weight of a c0_2 or a real FontWeight. */
        @JvmStatic fun toReal(value: Any?): UiFontWeight? = (value as? c0_2)?.real ?: value as? UiFontWeight
    }
}
