// Stand-in for Compose UI's BlurKt under its shrunk name b_2: c is blur's $default form (the radius a Dp as its float, the edge treatment boxed).
package t0

import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.BlurredEdgeTreatment
import androidx.compose.ui.draw.blur
import androidx.compose.ui.e_2
import androidx.compose.ui.unit.Dp

open class b_2 {
    companion object {
        /** blur(radius, edgeTreatment); mask bit 2 takes the default edge treatment (Rectangle). */
        @JvmStatic fun c(modifier: Modifier, radius: Float, edgeTreatment: Any?, mask: Int, marker: Any?): e_2 =
            e_2.of(
                modifier.blur(
                    Dp(radius),
                    if (mask and 2 != 0) BlurredEdgeTreatment.Rectangle else edgeTreatment as? BlurredEdgeTreatment ?: BlurredEdgeTreatment.Rectangle,
                )
            )
    }
}
