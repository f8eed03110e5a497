/*
 * Effect exit curve: the same linear 270 ms shrink from 1 to 0.
 */
package app.party.clap

import androidx.compose.animation.core.KeyframesSpec

val FadeOutShortKeyframes: KeyframesSpec.KeyframesSpecConfig<Float>.() -> Unit = {
    durationMillis = 270
    1f atFraction 0f
    0f atFraction 1f
}
