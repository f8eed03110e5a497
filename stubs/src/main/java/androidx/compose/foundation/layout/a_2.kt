// Stand-in for Compose foundation's AspectRatioKt under its shrunk name a_2: b is aspectRatio$default, bit 2 of the mask defaulting matchHeightConstraintsFirst (false).
package androidx.compose.foundation.layout

import androidx.compose.ui.Modifier
import androidx.compose.ui.e_2

open class a_2 {
    companion object {
        @JvmStatic
        fun b(m: Modifier, ratio: Float, matchHeightConstraintsFirst: Boolean, mask: Int, o: Any?): e_2 =
            e_2.of(m.aspectRatio(ratio, if (mask and 2 != 0) false else matchHeightConstraintsFirst))
    }
}
