/*
 * Enter scale curve over 440 ms: it overshoots to 1.1 at one third of the time, then settles at 1.
 */
package app.party.clap

import androidx.compose.animation.core.KeyframesSpec

val PopInKeyframes: KeyframesSpec.KeyframesSpecConfig<Float>.() -> Unit = {
    durationMillis = 440
    0f atFraction 0f
    1.1f atFraction 0.33f
    1f atFraction 1f
}
