/*
 * Starts a pendant drag. If the gate is already locked, the drag offset is reset instead.
 * Otherwise the gate is locked and the offset snaps to the pointer position measured from originX
 * horizontally.
 */
package app.evlavia.ui

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector2D
import androidx.compose.runtime.State
import androidx.compose.ui.geometry.Offset
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class PendantDragLaunch(private val gate: DragGate, private val scope: CoroutineScope,
    private val offset: Animatable<Offset, AnimationVector2D>, private val pointerX: Float,
    private val originX: Float, private val pointerY: Float,
    private val state: State<Float>,) {
    fun run() {
        if (gate.isLocked()) {
            resetDragOffset(scope, offset, state)
            return
        }
        gate.lock()
        scope.launch {
            // For example, pointerX 300, originX 120 and pointerY 80 snap to Offset(180, 80).
            offset.snapTo(Offset(pointerX - originX, pointerY))
        }
    }
}
