// Stand-in for Compose UI's Alignment under its shrunk name c_2: an Alignment; c_3 is Alignment.Vertical, b_2 Alignment.Horizontal; its companion (a, type a_2) gives the real alignments by letter.
package r0

import androidx.compose.ui.Alignment as UiAlignment

interface c_2 : UiAlignment {
    interface c_3 : UiAlignment.Vertical
    interface b_2 : UiAlignment.Horizontal

    /** Alignment.Companion: the getters in their shrunk (alphabetical) letters. */
    open class a_2 {
        open fun a(): c_3 = Alignment.V(UiAlignment.Bottom)
        open fun b(): c_2 = Alignment.A(UiAlignment.BottomCenter)
        open fun c(): c_2 = Alignment.A(UiAlignment.BottomEnd)
        open fun d(): c_2 = Alignment.A(UiAlignment.BottomStart)
        open fun e(): c_2 = Alignment.A(UiAlignment.Center)
        open fun f(): c_2 = Alignment.A(UiAlignment.CenterEnd)
        open fun g(): b_2 = Alignment.H(UiAlignment.CenterHorizontally)
        open fun h(): c_2 = Alignment.A(UiAlignment.CenterStart)
        open fun i(): c_3 = Alignment.V(UiAlignment.CenterVertically)
        open fun j(): b_2 = Alignment.H(UiAlignment.End)
        open fun k(): b_2 = Alignment.H(UiAlignment.Start)
        open fun l(): c_3 = Alignment.V(UiAlignment.Top)
        open fun m(): c_2 = Alignment.A(UiAlignment.TopCenter)
        open fun n(): c_2 = Alignment.A(UiAlignment.TopEnd)
        open fun o(): c_2 = Alignment.A(UiAlignment.TopStart)
    }

    companion object {
        @JvmField
        val a: a_2 = a_2()
    }
}
