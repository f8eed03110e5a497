/*
 * Suspends while the Animatable moves from its current value to 1 over 1000 ms; starting another
 * animation on the same Animatable cancels this one.
 */
package app.evlavia.ui

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.tween

/**
 * 以 1000ms 的 tween 动画将 alpha 动画到 1。
 */
internal suspend fun dimFadeCoroutine(
    alpha: Animatable<Float, AnimationVector1D>,
) {
    alpha.animateTo(
        targetValue = 1f,
        animationSpec = tween(durationMillis = 1000),
    )
}
