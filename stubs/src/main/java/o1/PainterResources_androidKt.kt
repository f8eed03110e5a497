// Stand-in for Compose UI's PainterResources_androidKt under the shrunk package name o1: the members of e_2, and painterResource.
package o1

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.painter.Painter

class PainterResources_androidKt : e_2() {
    companion object {
        @JvmStatic @Composable
        fun painterResource(id: Int): Painter = d(id)
    }
}
