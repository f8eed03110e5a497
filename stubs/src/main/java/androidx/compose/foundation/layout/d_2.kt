// Stand-in for Compose foundation's BoxKt under its shrunk name d_2: h is rememberBoxMeasurePolicy, a the content-less Box.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package androidx.compose.foundation.layout

import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

open class d_2 {
    companion object {
        @JvmStatic @Composable
        fun h(alignment: Alignment, propagateMinConstraints: Boolean): j1.i0_2 =
            j1.i0_2.of(rememberBoxMeasurePolicy(alignment, propagateMinConstraints))

        @JvmStatic @Composable
        fun a(modifier: Modifier) = Box(modifier)
    }
}
