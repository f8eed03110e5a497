/*
 * Wraps a dropped-reward notice with its own offset and alpha animation state. Callers run
 * startAnim once and read offset and alpha while drawing. Inside startAnim, the upward drift runs
 * alongside a fade-in, hold and fade-out, and both parts take 4000 ms in total.
 */
package sydezo

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.VectorConverter
import androidx.compose.animation.core.tween
import androidx.compose.ui.unit.DpOffset
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.joinAll
import kotlinx.coroutines.launch
import evlavia.ui.attackboss.DroppedRewardNoticeBean

class DroppedRewardAnimatedBean(private val bean: DroppedRewardNoticeBean) {

    /**
     * Starts at no offset, and the DpOffset converter lets the x and y values animate together.
     */
    private val offsetAnimatable = Animatable(DpOffset.Zero, DpOffset.VectorConverter)
    /**
     * Starts fully transparent, so the reward stays hidden until startAnim runs.
     */
    private val alphaAnimatable = Animatable(0f)

    /**
     * Reading this during composition or drawing follows the Animatable's snapshot state, so each
     * frame sees the current value.
     */
    val alpha: Float
        get() = alphaAnimatable.value

    val offset: DpOffset
        get() = offsetAnimatable.value

    // Drifts the reward upward while fading it in, holding, and fading it out
    suspend fun startAnim() {
        // coroutineScope with joinAll makes startAnim return only after both the drift and the
        // fade have finished.
        coroutineScope {
            joinAll(
                launch {
                    // Moves straight up 55.dp at constant speed, for example about 13.75.dp per
                    // second.
                    offsetAnimatable.animateTo(
                        targetValue = DpOffset(0.dp, (-55).dp),
                        animationSpec = tween(
                            durationMillis = 4000,
                            easing = LinearEasing,
                        )
                    )
                },
                launch {
                    alphaAnimatable.animateTo(
                        targetValue = 1f,
                        animationSpec = tween(
                            durationMillis = 200,
                            easing = LinearEasing,
                        )
                    )
                    // The durations add up as 200 + 3600 + 200 = 4000 ms, so the fade-out ends
                    // when the drift does.
                    delay(3600)
                    alphaAnimatable.animateTo(
                        targetValue = 0f,
                        animationSpec = tween(
                            durationMillis = 200,
                            easing = LinearEasing,
                        )
                    )
                }
            )
        }
    }

    /**
     * Returns the wrapped notice unchanged so callers can read the reward data behind this
     * animation.
     */
    fun getBean() = bean
}
