// Stand-in for Compose material's RippleKt under its shrunk name k_2: e is rememberRipple (the radius a Dp as its float, the colour as its long), its defaults taken by the mask the compiled caller passes; the runtime's rememberRipple is withdrawn, so the material ripple with the same arguments is remembered.
package f0

import androidx.compose.foundation.Indication
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp

open class k_2 {
    companion object {
        @JvmStatic @Composable
        fun e(bounded: Boolean = true, radius: Float = Dp.Unspecified.value, color: Long = Color.Unspecified.value.toLong()): Indication =
            remember(bounded, radius, color) { ripple(bounded, Dp(radius), w0.q1_2.toReal(color)) }
    }
}
