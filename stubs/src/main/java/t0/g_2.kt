// Stand-in for Compose UI's ClipKt under its shrunk name g_2: a is clip.
package t0

import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.e_2
import androidx.compose.ui.graphics.Shape

open class g_2 {
    companion object {
        @JvmStatic fun a(modifier: Modifier, shape: Shape): e_2 = e_2.of(modifier.clip(shape))
    }
}
