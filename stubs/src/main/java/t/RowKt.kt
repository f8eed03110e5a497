// Stand-in for Compose foundation's RowKt under the shrunk package name t: the members of n0_2, and rowMeasurePolicy.
package t

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment

class RowKt : n0_2() {
    companion object {
        @JvmStatic @Composable
        fun rowMeasurePolicy(horizontal: Arrangement.Horizontal, vertical: Alignment.Vertical): j1.i0_2 = a(horizontal, vertical)
    }
}
