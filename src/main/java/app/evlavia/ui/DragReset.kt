package app.evlavia.ui

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector2D
import androidx.compose.animation.core.tween
import androidx.compose.runtime.State
import androidx.compose.ui.geometry.Offset
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Brings a dragged boss back to its place; the farther it was dragged (dragProgress, 0 to 1), the
 * longer the way back, up to 300 ms.
 */
fun resetDragOffset(
    scope: CoroutineScope,
    offset: Animatable<Offset, AnimationVector2D>,
    dragProgress: State<Float>,
) {
    val duration = (300 * dragProgress.value.coerceIn(0f, 1f)).toInt()
    scope.launch {
        offset.animateTo(Offset.Zero, tween(durationMillis = duration))
    }
}
