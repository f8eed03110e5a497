/*
 * Maps each emitted state to its tabIndex, emitting once per upstream state and not skipping
 * repeated indexes.
 */
package com.fensalin.singlite.function.mine

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.collect

class SelectionMapper(private val upstream: Flow<MineViewModel.MineState>) : Flow<Int> {
    override suspend fun collect(collector: FlowCollector<Int>) {
        upstream.collect { state -> collector.emit(state.tabIndex) }
    }
}
