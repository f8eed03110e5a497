// Stand-in for Compose foundation's SpacerKt under the shrunk package name t: the members of s0_2, and Spacer.
package t

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

class SpacerKt : s0_2() {
    companion object {
        @JvmStatic @Composable
        fun Spacer(modifier: Modifier) = a(modifier)
    }
}
