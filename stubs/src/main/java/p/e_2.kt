// Stand-in for Compose foundation's BorderKt under its shrunk name e_2: e is border(width, color, shape), f border(width, brush, shape) (dp as float, a Color as its long).
package p

import androidx.compose.foundation.border
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Dp

open class e_2 {
    companion object {
        @JvmStatic fun e(m: Modifier, width: Float, color: Long, shape: Shape): androidx.compose.ui.e_2 =
            androidx.compose.ui.e_2.of(m.border(Dp(width), w0.q1_2.toReal(color), shape))

        @JvmStatic fun f(m: Modifier, width: Float, brush: Any, shape: Shape): androidx.compose.ui.e_2 =
            androidx.compose.ui.e_2.of(m.border(Dp(width), w0.f1_2.toReal(brush), shape))
    }
}
