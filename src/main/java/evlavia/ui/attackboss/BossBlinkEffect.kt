/*
 * Bounces a shared Animatable each time the low-HP flag changes; invoke suspends for as long as
 * its caller's coroutine keeps running.
 */
package evlavia.ui.attackboss

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.Spring
import androidx.compose.animation.core.spring
import androidx.compose.runtime.State
import androidx.compose.runtime.snapshotFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.drop

class BossBlinkEffect(
    private val lowHp: State<Boolean>,
    private val blink: Animatable<Float, AnimationVector1D>,
) {

    // Skips the initial state and bounces on every later change.
    suspend operator fun invoke() {
        snapshotFlow { lowHp.value }
            .drop(1)
            .collectLatest {
                // The negative start velocity first pushes the value down before the medium-bouncy
                // spring settles it at 1; collectLatest cancels a bounce still in progress when
                // the flag flips again.
                blink.animateTo(
                    targetValue = 1f,
                    animationSpec = spring(
                        dampingRatio = Spring.DampingRatioMediumBouncy,
                    ),
                    initialVelocity = -5f,
                )
            }
    }

}
