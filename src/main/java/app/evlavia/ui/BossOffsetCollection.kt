/*
 * Mirrors the animated offset into the floating window state by observing offset.value through
 * snapshotFlow and passing each new value to setPosition. The first value is sent as soon as
 * collection starts, and an offset equal to the last one is not sent again. collectOffsets
 * suspends until its coroutine is cancelled.
 */
package app.evlavia.ui

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector2D
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.geometry.Offset
import kotlinx.coroutines.flow.FlowCollector

internal class BossOffsetCollection(
    private val offset: Animatable<Offset, AnimationVector2D>,
    private val windowState: EvlaViaFloatingWindowState
) {
    suspend fun collectOffsets() {
        snapshotFlow(BossOffsetSupplier(offset)).collect(
            collector = BossOffsetCollector(windowState)
        )
    }

    private class BossOffsetSupplier(
        private val offset: Animatable<Offset, AnimationVector2D>
    ) : () -> Offset {
        override fun invoke(): Offset = getOffset()

        fun getOffset(): Offset = offset.value
    }

    private class BossOffsetCollector(
        private val windowState: EvlaViaFloatingWindowState
    ) : FlowCollector<Offset> {
        override suspend fun emit(value: Offset) {
            emitOffset(value)
        }

        suspend fun emitOffset(offset: Offset) {
            windowState.setPosition(offset)
        }
    }
}
