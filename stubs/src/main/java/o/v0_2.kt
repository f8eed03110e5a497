// Stand-in for Compose animation-core's RepeatMode under its shrunk name v0_2: Restart is the real RepeatMode.Restart.
package o

import androidx.compose.animation.core.RepeatMode

open class v0_2 {
    companion object {
        @JvmField
        val Restart: RepeatMode = RepeatMode.Restart
    }
}
