/*
 * Turns an untyped upstream flow into Boolean values by collecting it through PswTipShowCollector
 * each time collect runs.
 */
package com.fensalin.singlite.function.mine

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class PswTipShowFlow(private val upstream: Flow<Any?>) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        upstream.collect(PswTipShowCollector(collector))
    }
}
