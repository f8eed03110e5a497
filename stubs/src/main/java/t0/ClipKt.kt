// Stand-in for Compose UI's ClipKt under the shrunk package name t0: the members of g_2, and clip.
package t0

import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape

class ClipKt : g_2() {
    companion object {
        @JvmStatic fun clip(modifier: Modifier, shape: Shape): androidx.compose.ui.e_2 = a(modifier, shape)
    }
}
