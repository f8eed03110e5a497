// Stand-in for Compose foundation's BackgroundKt under its shrunk name c_2: b is background(brush)$default, c background(color, shape), d background(color)$default (a Color is its long).
package androidx.compose.foundation

import androidx.compose.ui.Modifier
import androidx.compose.ui.e_2
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape

open class c_2 {
    companion object {
        @JvmStatic fun b(m: Modifier, brush: Any, shape: Shape?, alpha: Float, mask: Int, o: Any?): e_2 = e_2.of(
            m.background(w0.f1_2.toReal(brush), shape ?: RectangleShape, if (mask and 4 != 0) 1f else alpha))

        @JvmStatic fun c(m: Modifier, color: Long, shape: Shape): e_2 = e_2.of(m.background(w0.q1_2.toReal(color), shape))

        @JvmStatic fun d(m: Modifier, color: Long, shape: Shape?, mask: Int, o: Any?): e_2 =
            e_2.of(m.background(w0.q1_2.toReal(color), shape ?: RectangleShape))
    }
}
