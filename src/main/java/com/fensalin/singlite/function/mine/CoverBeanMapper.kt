/*
 * Converts cover records into their beans and drops every record whose bean is null, so the result
 * can be shorter.
 */
package com.fensalin.singlite.function.mine

import com.fensalin.singlite.function.mine.repo.MineService
import work.util.CoverRecord

object CoverBeanMapper {
    fun run(list: List<CoverRecord>): List<MineService.SingleCoverBean> {
        return list.mapNotNull { it.bean }
    }
}
