/*
 * Keeps target set to the negation of App.isNotRestricted(), refreshing it each time the source
 * boolean changes. snapshotFlow emits the current source value as soon as collection starts, so
 * target is set once right away. collectVisibility suspends until its coroutine is cancelled.
 */
package app.evlavia.ui

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.snapshotFlow
import com.fensalin.singlite.App
import kotlinx.coroutines.flow.FlowCollector

internal class BossMaskVisibleCollection(
    private val source: State<Boolean>,
    private val target: MutableState<Boolean>
) {
    suspend fun collectVisibility() {
        snapshotFlow(BossMaskVisibleSupplier(source)).collect(
            collector = BossMaskVisibleCollector(target)
        )
    }

    private class BossMaskVisibleSupplier(
        private val source: State<Boolean>
    ) : () -> Boolean {
        override fun invoke(): Boolean = source.value
    }

    private class BossMaskVisibleCollector(
        private val target: MutableState<Boolean>
    ) : FlowCollector<Boolean> {
        override suspend fun emit(value: Boolean) {
            emitVisibility(value)
        }

        // The emitted value only triggers a re-check; the state comes from App.
        suspend fun emitVisibility(visible: Boolean) {
            target.value = !App.isNotRestricted()
        }
    }
}
