/*
 * Writes each received bean list into the coverList field of the model's state and leaves every
 * other field unchanged.
 */
package com.fensalin.singlite.function.mine

import com.fensalin.singlite.function.mine.repo.MineService
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update

class CoverListCollector(
    private val model: MineViewModel
) : FlowCollector<List<MineService.SingleCoverBean>> {
    override suspend fun emit(value: List<MineService.SingleCoverBean>) {
        // update reapplies this copy if another coroutine changes state at the same moment, so
        // their changes are not lost.
        model.state.update { old -> old.copy(coverList = value) }
    }
}
