// Stand-in for Compose UI's PainterResources_androidKt under its shrunk name e_2: d is painterResource.
package o1

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.painterResource

open class e_2 {
    companion object {
        @JvmStatic @Composable
        fun d(id: Int): Painter = painterResource(id)
    }
}
