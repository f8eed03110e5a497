/*
 * Keeps the state's cover list in step with uidFlow by turning each value into a record flow,
 * mapping the records to beans and collecting them into state.
 */
package com.fensalin.singlite.function.mine

import com.fensalin.singlite.function.mine.repo.MineService
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.mapLatest

object CoverFlowCoroutine {
    suspend fun run(model: MineViewModel) {
        // flatMapLatest drops the previous record flow whenever uidFlow emits again, so stale
        // covers stop arriving.
        val flow: Flow<List<MineService.SingleCoverBean>> = model.uidFlow
            .flatMapLatest { CoverFlatMapLatest.invokeFlatMap(model, it) }
            .mapLatest { CoverBeanMapper.run(it) }

        flow.collect(CoverListCollector(model))
    }
}
