/*
 * Holds one weapon's animation state: an offset, a scale and an alpha, each an Animatable, plus a
 * visibility flag kept as Compose state. startAnim moves the offset to its target and the scale to
 * targetScale in parallel with the shared 250 ms tween. It returns only when both have finished.
 * fadeOut separately takes alpha to zero over 300 ms. The getters expose the current values for a
 * caller to read each frame.
 */
package sydezo

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.LinearOutSlowInEasing
import androidx.compose.animation.core.VectorConverter
import androidx.compose.animation.core.tween
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.geometry.Offset
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.joinAll
import kotlinx.coroutines.launch
import evlavia.ui.attackboss.Weapon

const val animCubicEnterRightToLeftDurationMs: Int = 250
class AnimatedWeaponBean(
    private val weapon: Weapon,
    initialOffset: Offset,
    private val targetOffset : Offset,
    private val targetScale: Float = 1.4F,
    private val index : Int,
) {
    private val offset = Animatable(
        initialOffset
    ,Offset.VectorConverter)
    /**
     * Scale starts at 1, so the default target of 1.4 grows the weapon by 40 percent.
     */
    private val scale = Animatable(1f)
    private val visible = mutableStateOf(false)

    fun getOffsetValue() = offset.value
    fun getScaleValue()  = scale.value

    fun getIndex() = index

    fun getIsVisible() = visible.value
    fun getWeapon() = weapon

    fun setIsVisible(is_visible : Boolean) {
        visible.value = is_visible
    }

    private val alpha = Animatable(1f)
    fun getAlphaValue() = alpha.value

    suspend fun startAnim() {
        // A call made while the offset is still moving returns at once instead of restarting it. A
        // call made after both animations finish runs again, but from values already at their
        // targets.
        if (offset.isRunning) return
        // coroutineScope waits for both launched children, so startAnim suspends until the later
        // of the two ends. Cancelling the caller cancels both.
        coroutineScope {
            joinAll(
                launch {
                    offset.animateTo(
                        targetValue = targetOffset,
                        animationSpec = tween(
                            durationMillis = animCubicEnterRightToLeftDurationMs,
                            easing = FastOutSlowInEasing
                        )
                    )
                },

                launch {
                    scale.animateTo(
                        targetValue = targetScale,
                        animationSpec = tween(
                            durationMillis = animCubicEnterRightToLeftDurationMs,
                            easing = FastOutSlowInEasing
                        )
                    )
                }
            )
        }
    }

    /**
     * Alpha is independent of the other two Animatables, so this can run before, during or after
     * startAnim.
     */
    suspend fun fadeOut() {
        alpha.animateTo(
            targetValue = 0f,
            animationSpec = tween(
                durationMillis = 300,
                easing = LinearOutSlowInEasing
            )
        )
    }
}
