/*
 * A cold flow that turns each MineState from the source into its itemCount(). Each collect call
 * starts a new collection of the source.
 */
package com.fensalin.singlite.function.mine

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class CountFlow(
    private val source: Flow<MineViewModel.MineState>
) : Flow<Int> {
    override suspend fun collect(collector: FlowCollector<Int>) {
        source.collect(CountMappingCollector(collector))
    }
}
