/*
 * Lets the user drag the mask by wiring Compose drag detection to handler objects that share one
 * Animatable offset. Each drag delta launches a coroutine that snaps the offset to a clamped new
 * position. Drag end and drag cancel both call resetDragOffset with the same offset and drag
 * progress. The upper clamp bounds are read from state on every move, so they can change mid-drag.
 */
package app.evlavia.ui

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector2D
import androidx.compose.foundation.gestures.detectDragGestures
import androidx.compose.runtime.State
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.input.pointer.PointerInputScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class BossMaskPointerScope(
    private val scope: CoroutineScope,
    private val offset: Animatable<Offset, AnimationVector2D>,
    private val dragProgress: State<Float>,
    private val width: Float,
    private val height: Float,
    private val progressY: State<Float>
) {
    /**
     * Needs a PointerInputScope, such as the one a pointerInput modifier supplies, and stays
     * suspended in gesture detection while that input is active.
     */
    suspend fun installPointer(pointer: PointerInputScope) {
        pointer.detectDragGestures(
            onDragEnd = BossMaskClearAction(scope, offset, dragProgress),
            onDragCancel = BossMaskCancelAction(scope, offset, dragProgress),
            onDrag = BossMaskDragHandler(scope, offset, width, height, dragProgress, progressY)
        )
    }

    private class BossMaskDragHandler(
        private val scope: CoroutineScope,
        private val offset: Animatable<Offset, AnimationVector2D>,
        private val width: Float,
        private val height: Float,
        private val progress: State<Float>,
        private val progressY: State<Float>
    ) : (PointerInputChange, Offset) -> Unit {
        override fun invoke(change: PointerInputChange, dragAmount: Offset) {
            launchDrag(change, dragAmount)
        }

        fun launchDrag(change: PointerInputChange, dragAmount: Offset) {
            // Each event gets its own coroutine, and the animation reads offset.value only when it
            // runs, so deltas add to the latest position rather than to one captured at the event.
            scope.launch {
                BossMaskDragAnimation(
                    offset,
                    dragAmount,
                    width,
                    height,
                    progress,
                    progressY
                ).animate()
            }
        }

        private class BossMaskDragAnimation(
            private val offset: Animatable<Offset, AnimationVector2D>,
            private val dragAmount: Offset,
            private val width: Float,
            private val height: Float,
            private val progress: State<Float>,
            private val progressY: State<Float>
        ) {
            // Moves by the drag amount, kept between the fixed lower bounds and the state-backed upper bounds.
            suspend fun animate() {
                // coerceIn throws if the upper bound is below the lower one, so progress must stay
                // at least width and progressY at least height. Example: x 100, drag 30, width 0,
                // progress 120 gives 130, clamped to 120.
                offset.snapTo(
                    Offset(
                        x = (offset.value.x + dragAmount.x).coerceIn(width, progress.value),
                        y = (offset.value.y + dragAmount.y).coerceIn(height, progressY.value)
                    )
                )
            }
        }
    }

    private class BossMaskClearAction(
        private val scope: CoroutineScope,
        private val offset: Animatable<Offset, AnimationVector2D>,
        private val dragProgress: State<Float>
    ) : () -> Unit {
        override fun invoke() {
            resetDragOffset(scope, offset, dragProgress)
        }
    }

    /**
     * Does the same as the end action, so an aborted drag resets the offset exactly like a
     * finished one.
     */
    private class BossMaskCancelAction(
        private val scope: CoroutineScope,
        private val offset: Animatable<Offset, AnimationVector2D>,
        private val dragProgress: State<Float>
    ) : () -> Unit {
        override fun invoke() {
            resetDragOffset(scope, offset, dragProgress)
        }
    }
}
