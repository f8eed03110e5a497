/*
 * Passes each MineState's itemCount() downstream as one Int per state, in the order the states
 * arrive.
 */
package com.fensalin.singlite.function.mine

import kotlinx.coroutines.flow.FlowCollector

internal class CountMappingCollector(
    private val downstream: FlowCollector<Int>
) : FlowCollector<MineViewModel.MineState> {
    override suspend fun emit(value: MineViewModel.MineState) {
        downstream.emit(value.itemCount())
    }
}
