// Stand-in for Compose UI's ContentScale under its shrunk name f_2: a ContentScale; its companion (a, type a_2) gives the real scales by letter.
package j1

import androidx.compose.ui.layout.ContentScale as UiContentScale

interface f_2 : UiContentScale {
    class Of(val real: UiContentScale) : ContentScale, UiContentScale by real {
        override fun equals(other: Any?) = other is Of && other.real == real
        override fun hashCode() = real.hashCode()
    }

    /** ContentScale.Companion: a Crop, b FillBounds, c FillHeight, d FillWidth, e Fit, f Inside, g None. */
    open class a_2 {
        fun a(): ContentScale = Of(UiContentScale.Crop)
        fun b(): ContentScale = Of(UiContentScale.FillBounds)
        fun c(): ContentScale = Of(UiContentScale.FillHeight)
        fun d(): ContentScale = Of(UiContentScale.FillWidth)
        fun e(): ContentScale = Of(UiContentScale.Fit)
        fun f(): ContentScale = Of(UiContentScale.Inside)
        fun g(): ContentScale = Of(UiContentScale.None)
    }

    companion object {
        @JvmField
        val a: a_2 = a_2()
    }
}
