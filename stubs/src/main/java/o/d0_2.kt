// Stand-in for Compose animation-core's EasingKt under its shrunk name d0_2: c is the easing the clap flipbook steps its frames with (LinearEasing).
package o

import androidx.compose.animation.core.Easing
import androidx.compose.animation.core.LinearEasing

open class d0_2 {
    companion object {
        @JvmStatic
        fun c(): Easing = LinearEasing
    }
}
