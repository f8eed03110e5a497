// Stand-in for Compose foundation's OffsetKt under its shrunk name g_2: c is offset(x, y) (dp as float), bit 1 of the mask defaulting x, bit 2 y (both 0.dp).
package androidx.compose.foundation.layout

import androidx.compose.ui.Modifier
import androidx.compose.ui.e_2
import androidx.compose.ui.unit.Dp

open class g_2 {
    companion object {
        @JvmStatic
        fun c(m: Modifier, x: Float, y: Float, mask: Int, o: Any?): e_2 =
            e_2.of(m.offset(if (mask and 1 != 0) Dp(0f) else Dp(x), if (mask and 2 != 0) Dp(0f) else Dp(y)))
    }
}
