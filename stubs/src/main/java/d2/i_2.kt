// Stand-in for Compose UI's DpKt under its shrunk name i_2: a is DpOffset(x, y) (as its packed long).
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package d2

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.DpOffset

open class i_2 {
    companion object {
        @JvmStatic fun a(x: Float, y: Float): Long = DpOffset(Dp(x), Dp(y)).packedValue
    }
}
