// Stand-in for Compose foundation's OverscrollConfiguration local under its shrunk name d0_2: a is LocalOverscrollConfiguration, here the desktop runtime's LocalOverscrollFactory (providing null turns overscroll off, as it did); its c is provides.
package p

import androidx.compose.foundation.LocalOverscrollFactory
import androidx.compose.foundation.OverscrollFactory

open class d0_2 {
    /** The composition local; c(value) is provides(value). */
    class Local internal constructor() {
        fun c(value: OverscrollFactory?): g0.a2_2 = g0.a2_2(LocalOverscrollFactory provides value)
    }

    companion object {
        private val local = Local()

        @JvmStatic fun a(): Local = local
    }
}
