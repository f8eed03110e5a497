// Stand-in for Compose material's SurfaceKt in the renamed package app.compose.buttonelevation: a is Surface (colours as their longs, the elevation a Dp as its float), its defaults taken by the mask the compiled caller passes.
package app.compose.buttonelevation

import androidx.compose.foundation.BorderStroke
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.material.contentColorFor
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Dp

open class SurfaceKt {
    companion object {
        @JvmStatic @Composable
        fun a(
            modifier: Modifier = Modifier,
            shape: Shape = RectangleShape,
            color: Long = MaterialTheme.colors.surface.value.toLong(),
            contentColor: Long = contentColorFor(w0.q1_2.toReal(color)).value.toLong(),
            border: BorderStroke? = null,
            elevation: Float = 0f,
            content: @Composable () -> Unit,
        ) = Surface(
            modifier, shape, w0.q1_2.toReal(color), w0.q1_2.toReal(contentColor), border, Dp(elevation), content,
        )
    }
}
