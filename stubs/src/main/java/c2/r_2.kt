// Stand-in for Compose UI's TextOverflow under its shrunk name r_2 (a value class: a TextOverflow is its int): a (type a_2) is its companion, the overflows by letter.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package c2

import androidx.compose.ui.text.style.TextOverflow as UiTextOverflow

open class r_2 {
    /** TextOverflow.Companion: a Clip, b Ellipsis, c MiddleEllipsis, d StartEllipsis, e Visible. */
    open class a_2 {
        fun a(): Int = UiTextOverflow.Clip.value
        fun b(): Int = UiTextOverflow.Ellipsis.value
        fun c(): Int = UiTextOverflow.MiddleEllipsis.value
        fun d(): Int = UiTextOverflow.StartEllipsis.value
        fun e(): Int = UiTextOverflow.Visible.value
    }

    companion object {
        @JvmField
        val a: a_2 = a_2()
    }
}
