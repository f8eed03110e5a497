// Stand-in for Compose material's IconKt under its shrunk name v_2 in the renamed package app.compose.buttonelevation: b is Icon(painter) (the tint as its long).
package app.compose.buttonelevation

import androidx.compose.material.Icon
import androidx.compose.material.LocalContentAlpha
import androidx.compose.material.LocalContentColor
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter

open class v_2 {
    companion object {
        @JvmStatic
        @Composable
        fun b(
            painter: Painter,
            contentDescription: String?,
            modifier: Modifier? = Modifier,
            tint: Long = Color.Unspecified.value.toLong()
        ) {
            val color = if (tint == Color.Unspecified.value.toLong()) {
                LocalContentColor.current.copy(alpha = LocalContentAlpha.current)
            } else {
                w0.q1_2.toReal(tint)
            }
            Icon(painter, contentDescription, modifier ?: Modifier, color)
        }
    }
}
