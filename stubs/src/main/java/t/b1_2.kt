// Stand-in for Compose foundation-layout's WindowInsetsPadding_androidKt under its shrunk name b1_2: a is Modifier.statusBarsPadding.
package t

import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.ui.Modifier
import androidx.compose.ui.e_2

class b1_2 {
    companion object {
        @JvmStatic
        fun a(modifier: Modifier): e_2 = e_2.of(modifier.statusBarsPadding())
    }
}
