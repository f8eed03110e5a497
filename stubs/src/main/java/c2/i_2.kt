// Stand-in for Compose UI's TextAlign under its shrunk name i_2 (a value class: a TextAlign is its int): g boxes one; b (type a_2) is its companion, the aligns by letter.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package c2

import androidx.compose.ui.text.style.TextAlign as UiTextAlign

open class i_2(@JvmField val value: Int) {
    fun real(): UiTextAlign = UiTextAlign(value)

    override fun equals(other: Any?) = other is i_2 && other.value == value
    override fun hashCode() = value

    /** TextAlign.Companion: a Center, b End, c Justify, d Left, e Right, f Start, g Unspecified. */
    open class a_2 {
        fun a(): Int = UiTextAlign.Center.value
        fun b(): Int = UiTextAlign.End.value
        fun c(): Int = UiTextAlign.Justify.value
        fun d(): Int = UiTextAlign.Left.value
        fun e(): Int = UiTextAlign.Right.value
        fun f(): Int = UiTextAlign.Start.value
        fun g(): Int = UiTextAlign.Unspecified.value
    }

    companion object {
        @JvmField
        val b: a_2 = a_2()

        @JvmStatic fun g(value: Int): i_2 = i_2(value)

        /** The real TextAlign of a boxed i_2 or a real one. */
        @JvmStatic fun toReal(value: Any?): UiTextAlign? = (value as? i_2)?.real() ?: value as? UiTextAlign
    }
}
