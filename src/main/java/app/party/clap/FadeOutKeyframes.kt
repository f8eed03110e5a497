/*
 * Exit scale curve: a linear shrink from full size to zero over 270 ms.
 */
package app.party.clap

import androidx.compose.animation.core.KeyframesSpec

val FadeOutKeyframes: KeyframesSpec.KeyframesSpecConfig<Float>.() -> Unit = {
    durationMillis = 270
    1f atFraction 0f
    0f atFraction 1f
}
