/*
 * Animates an element's position, scale and alpha together from starting values given to the
 * constructor. The offset moves from color to duration, scale moves from scale to endScale, and
 * alpha moves from alpha to startScale. startAnimation runs all three in parallel with 500 ms
 * tweens and default easing, and returns once the slowest finishes. Reading the getters on each
 * frame gives the intermediate values.
 */
package sydezo

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.VectorConverter
import androidx.compose.animation.core.tween
import androidx.compose.ui.geometry.Offset
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.joinAll
import kotlinx.coroutines.launch

class AnimatedFloatingWindowBean(
    color: Offset,
    private val duration: Offset,
    alpha: Float,
    private val startScale: Float,
    scale: Float,
    private val endScale: Float
) {

    private val offset = Animatable(color, Offset.VectorConverter)
    private val scaleAnimatable = Animatable(scale)
    private val alphaAnimatable = Animatable(alpha)

    val scaleValue: Float
        get() = scaleAnimatable.value

    val offsetValue: Offset
        get() = offset.value

    val alphaValue: Float
        get() = alphaAnimatable.value

    /**
     * There is no running check here, so a repeat call restarts each Animatable from its current
     * value.
     */
    suspend fun startAnimation() {
        coroutineScope {
            joinAll(
                launch {
                    offset.animateTo(
                        duration,
                        animationSpec = tween(durationMillis = 500)
                    )
                }, launch {
                    scaleAnimatable.animateTo(
                        endScale,
                        tween(durationMillis = 500)
                    )
                }, launch {
                    // Alpha's target is startScale: for example, alpha 1f with startScale 0f fades
                    // out over 500 ms.
                    alphaAnimatable.animateTo(
                        startScale,
                        tween(durationMillis = 500)
                    )
                }
            )
        }

    }
}
