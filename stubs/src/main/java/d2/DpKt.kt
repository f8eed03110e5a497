// Stand-in for Compose UI's DpKt under the shrunk package name d2: b is DpSize(width, height) (dp as float; a DpSize is its packed long).
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package d2

import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp

class DpKt {
    companion object {
        @JvmStatic fun b(width: Float, height: Float): Long = DpSize(width.dp, height.dp).packedValue
    }
}
