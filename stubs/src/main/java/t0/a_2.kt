// Stand-in for Compose UI's AlphaKt under its shrunk name a_2: a is alpha.
package t0

import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.e_2

open class a_2 {
    companion object {
        @JvmStatic fun a(modifier: Modifier, alpha: Float): e_2 = e_2.of(modifier.alpha(alpha))
    }
}
