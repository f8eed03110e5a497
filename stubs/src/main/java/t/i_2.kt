// Stand-in for Compose foundation's ColumnKt under its shrunk name i_2: a is columnMeasurePolicy.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package t

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment

open class i_2 {
    companion object {
        @JvmStatic @Composable
        fun a(vertical: Arrangement.Vertical, horizontal: Alignment.Horizontal): j1.i0_2 =
            j1.i0_2.of(androidx.compose.foundation.layout.columnMeasurePolicy(vertical, horizontal))
    }
}
