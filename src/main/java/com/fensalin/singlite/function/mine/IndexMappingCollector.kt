/*
 * Passes each MineState's tabIndex downstream as an Int, keeping the order of emissions.
 */
package com.fensalin.singlite.function.mine

import kotlinx.coroutines.flow.FlowCollector

internal class IndexMappingCollector(
    private val downstream: FlowCollector<Int>
) : FlowCollector<MineViewModel.MineState> {
    override suspend fun emit(value: MineViewModel.MineState) {
        downstream.emit(value.tabIndex)
    }
}
