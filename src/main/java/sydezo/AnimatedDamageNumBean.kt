/*
 * Drives a shrinking, moving animation for a displayed damage number. The scale animates from 1 to
 * 0 and the offset from zero to the target passed as duration, and callers read both through
 * scaleValue and offsetValue while startAnim runs. startAnim runs both animations in parallel over
 * 1000 ms with FastOutSlowInEasing and suspends until both finish.
 */
package sydezo

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.VectorConverter
import androidx.compose.animation.core.tween
import androidx.compose.ui.geometry.Offset
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.joinAll
import kotlinx.coroutines.launch

class AnimatedDamageNumBean(val index: Int, private val duration: Offset) {

    private val scale = Animatable(1f)
    private val offset = Animatable(Offset.Zero, Offset.VectorConverter)

    val scaleValue: Float
        get() = scale.value
    val offsetValue: Offset
        get() = offset.value

    suspend fun startAnim() {
        // If the offset animation is already running, the call returns at once rather than
        // restarting it. Only offset is checked, not scale.
        if (offset.isRunning)
            return
        // coroutineScope keeps startAnim suspended until both child animations complete, and
        // cancelling the caller cancels both.
        coroutineScope {
            joinAll(
                launch {
                    offset.animateTo(
                        duration,
                        animationSpec = tween(
                            durationMillis = 1000,
                            easing = FastOutSlowInEasing,
                            delayMillis = 0
                        )
                    )
                },
                launch {
                    scale.animateTo(
                        0f, animationSpec = tween(
                            durationMillis = 1000,
                            easing = FastOutSlowInEasing,
                            delayMillis = 0
                        )
                    )
                },
            )
        }
    }
}
