/*
 * Watches the notice state and, on each later change, queues an AnimatedFloatingWindowBean in the
 * registry that moves the window between a start spot and the screen center. A null notice moves
 * it from the center back to the start spot. ATTACK_BOSS moves it from the start spot to the
 * center, with its number arguments swapped. Any other value queues nothing.
 */
package app.evlavia.ui

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.geometry.Offset
import sydezo.AnimatedFloatingWindowBean
import sydezo.BeanRegistry
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.drop

internal class BossTargetCollection(
    private val noticeState: MutableState<EvlaViaEventType?>,
    private val width: Float,
    private val sideWidth: Float,
    private val padding: Int,
    private val windowState: EvlaViaFloatingWindowState,
    private val height: Float,
    private val sideHeight: Float,
    private val beans: BeanRegistry,
    private val visible: State<Boolean>
) {
    /**
     * Never returns on its own and runs until the calling coroutine is cancelled.
     */
    suspend fun collectTargets() {
        // Skip the current value and only react to later changes.
        snapshotFlow(BossTargetSupplier(noticeState)).drop(1).collect(
            collector = BossTargetCollector(
                width,
                sideWidth,
                padding,
                windowState,
                height,
                sideHeight,
                beans,
                visible
            )
        )
    }

    private class BossTargetSupplier(
        private val noticeState: MutableState<EvlaViaEventType?>
    ) : () -> EvlaViaEventType? {
        override fun invoke(): EvlaViaEventType? = getNoticeState()

        fun getNoticeState(): EvlaViaEventType? = noticeState.value
    }

    private class BossTargetCollector(
        private val width: Float,
        private val sideWidth: Float,
        private val padding: Int,
        private val windowState: EvlaViaFloatingWindowState,
        private val height: Float,
        private val sideHeight: Float,
        private val beans: BeanRegistry,
        private val visible: State<Boolean>
    ) : FlowCollector<EvlaViaEventType?> {
        override suspend fun emit(value: EvlaViaEventType?) {
            // When visible, the start is on the top edge, inset from the right by sideWidth and
            // padding, so width 1080, sideWidth 200 and padding 16 give (864, 0). Otherwise the
            // start is the window's current position.
            val startPosition = if (visible.value) {
                Offset(width - sideWidth - padding, 0f)
            } else {
                windowState.offsetFlow.value
            }
            // Centers the side window, so width 1080, sideWidth 200, height 1920 and sideHeight
            // 400 give (440, 760).
            val endPosition = Offset((width - sideWidth) / 2f, (height - sideHeight) / 2f)
            if (value == null) {
                beans.addBean(
                    AnimatedFloatingWindowBean(
                        endPosition,
                        startPosition,
                        0f,
                        1f,
                        3f,
                        if (visible.value) 0.5f else 1f
                    )
                )
            } else if (value == EvlaViaEventType.ATTACK_BOSS) {
                // Each pair of numbers is swapped relative to the null branch, matching the
                // reversed start and end positions.
                beans.addBean(
                    AnimatedFloatingWindowBean(
                        startPosition,
                        endPosition,
                        1f,
                        0f,
                        if (visible.value) 0.5f else 1f,
                        3f
                    )
                )
            }
        }
    }
}
