// Stand-in for Compose foundation's BasicMarqueeKt under its shrunk name e_2: c is basicMarquee$default (the animation mode as its int, 1 = while focused; the velocity a Dp as its float).
package androidx.compose.foundation

import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp

open class e_2 {
    companion object {
        @JvmStatic fun c(
            m: Modifier, iterations: Int, animationMode: Int, repeatDelayMillis: Int, initialDelayMillis: Int,
            spacing: MarqueeSpacing?, velocity: Float, mask: Int, o: Any?,
        ): androidx.compose.ui.e_2 {
            val mode = if (mask and 2 == 0 && animationMode == 1) MarqueeAnimationMode.WhileFocused else MarqueeAnimationMode.Immediately
            val repeatDelay = if (mask and 4 != 0) MarqueeDefaults.RepeatDelayMillis else repeatDelayMillis
            return androidx.compose.ui.e_2.of(
                m.basicMarquee(
                    iterations = if (mask and 1 != 0) MarqueeDefaults.Iterations else iterations,
                    animationMode = mode,
                    repeatDelayMillis = repeatDelay,
                    initialDelayMillis = if (mask and 8 != 0) {
                        if (mode == MarqueeAnimationMode.Immediately) repeatDelay else 0
                    } else initialDelayMillis,
                    spacing = if (mask and 16 != 0 || spacing == null) MarqueeDefaults.Spacing else spacing,
                    velocity = if (mask and 32 != 0) MarqueeDefaults.Velocity else Dp(velocity),
                )
            )
        }
    }
}
