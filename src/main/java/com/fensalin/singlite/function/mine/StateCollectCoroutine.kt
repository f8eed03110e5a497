/*
 * Passes SelectionMapper values built from the model's state to SelectionToggler, skipping
 * consecutive equal values and cancelling a toggle that is still running.
 */
package com.fensalin.singlite.function.mine

import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged

object StateCollectCoroutine {
    suspend fun run(model: MineViewModel) {
        val mapper = SelectionMapper(model.state)
        mapper.distinctUntilChanged().collectLatest(SelectionToggler(model)::invoke)
    }
}
