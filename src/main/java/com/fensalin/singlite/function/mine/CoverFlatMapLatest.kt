/*
 * Returns the repository's cover-record flow for the given index, using 0 when the index is null.
 */
package com.fensalin.singlite.function.mine

import kotlinx.coroutines.flow.Flow
import work.util.CoverRecord

object CoverFlatMapLatest {
    fun invokeFlatMap(model: MineViewModel, pageIndex: Int?): Flow<List<CoverRecord>> {
        return model.repo.observeCoverRecords(pageIndex ?: 0)
    }
}
