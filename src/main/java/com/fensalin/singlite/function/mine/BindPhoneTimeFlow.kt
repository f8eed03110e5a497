/*
 * Turns an untyped upstream flow into Long values by collecting it through BindPhoneTimeCollector
 * each time collect runs.
 */
package com.fensalin.singlite.function.mine

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class BindPhoneTimeFlow(private val upstream: Flow<Any?>) : Flow<Long> {
    override suspend fun collect(collector: FlowCollector<Long>) {
        upstream.collect(BindPhoneTimeCollector(collector))
    }
}
