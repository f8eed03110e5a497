// Stand-in for Compose foundation's ColumnKt under the shrunk package name t: the members of i_2, and columnMeasurePolicy.
package t

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment

class ColumnKt : i_2() {
    companion object {
        @JvmStatic @Composable
        fun columnMeasurePolicy(vertical: Arrangement.Vertical, horizontal: Alignment.Horizontal): j1.i0_2 = a(vertical, horizontal)
    }
}
