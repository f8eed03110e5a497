// Stand-in for Compose foundation's SpacerKt under its shrunk name s0_2: a is Spacer.
package t

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

open class s0_2 {
    companion object {
        @JvmStatic @Composable
        fun a(modifier: Modifier) = androidx.compose.foundation.layout.Spacer(modifier)
    }
}
