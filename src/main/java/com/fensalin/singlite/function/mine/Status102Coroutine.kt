/*
 * Follows red-point info for id 102 and passes each value to Status102Updater; a newer value
 * cancels any update still running.
 */
package com.fensalin.singlite.function.mine

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest
import redpoint.RedPointInfo

object Status102Coroutine {
    suspend fun run(model: MineViewModel) {
        val flow: Flow<RedPointInfo> = model.redPointRepo.redPointFlow(102)
        flow.collectLatest { Status102Updater.run(model, it) }
    }
}
