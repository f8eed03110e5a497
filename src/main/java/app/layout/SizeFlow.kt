/*
 * Adapts a stream of Compose layout Constraints into a stream of Coil Size values by wrapping each
 * downstream collector in SizeFlowCollector, which converts values as they arrive.
 */
package app.layout

import androidx.compose.ui.unit.Constraints
import coil.size.Size
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class SizeFlow(
    private val flow: Flow<Constraints>
) : Flow<Size> {

    override suspend fun collect(collector: FlowCollector<Size>) {
        flow.collect(
            SizeFlowCollector(collector)
        )
    }

    class SizeFlowCollector(
        private val collector: FlowCollector<Size>
    ) : FlowCollector<Constraints> {

        override suspend fun emit(value: Constraints) {
            // Constraints that toSizeOrNull turns into null are dropped rather than emitted.
            value.toSizeOrNull()?.let {
                collector.emit(it)
            }
        }
    }
}
