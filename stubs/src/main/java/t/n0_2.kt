// Stand-in for Compose foundation's RowKt under its shrunk name n0_2: a is rowMeasurePolicy.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package t

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment

open class n0_2 {
    companion object {
        @JvmStatic @Composable
        fun a(horizontal: Arrangement.Horizontal, vertical: Alignment.Vertical): j1.i0_2 =
            j1.i0_2.of(androidx.compose.foundation.layout.rowMeasurePolicy(horizontal, vertical))
    }
}
