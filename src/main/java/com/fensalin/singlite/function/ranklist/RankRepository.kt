/*
 * Keeps the list of rank filters in a StateFlow, fetches it through RankService only when forced
 * or when nothing is cached, and passes the paged rank requests straight through to the service.
 * getRankName and indexOfRankType read the cached value synchronously, so they only find filters
 * after refreshRankFilters has loaded a list.
 */
package com.fensalin.singlite.function.ranklist

import app.ext.getStringRes
import app.ext.showAppToast
import com.fensalin.joyparty.R
import com.fensalin.singlite.function.ranklist.models.CoinRankResultBean
import com.fensalin.singlite.function.ranklist.models.TalriLixResultBean
import com.fensalin.singlite.haloapplication.JoyBean
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import network.ApiResult
import zp.ResultUtils.isSuccess

class RankRepository(private val service: RankService) {
    /**
     * Null means the filters are not loaded yet or the last request failed. Observers of
     * filtersFlow see every emission.
     */
    private val filters = MutableStateFlow<List<RankService.RankFilter>?>(null)
    val filtersFlow = filters.asStateFlow()

    private suspend fun doGetRankFiltersRequest() {
        val result = service.getUserRank()
        val rankFilters = if (isSuccess(result)) {
            (result as ApiResult.Success).value.data
        } else {
            // On failure the error message is shown as a toast and null is emitted, which replaces
            // any list cached before.
            val rawBody = (result as ApiResult.Failure).error
            showAppToast(rawBody.message)
            null
        }
        filters.emit(rankFilters)
    }

    suspend fun refreshRankFilters(forceUpdate: Boolean = false) {
        // Only request when forced or when no filters are cached yet.
        if (forceUpdate) {
            doGetRankFiltersRequest()
        } else if (filters.value.isNullOrEmpty()) {
            doGetRankFiltersRequest()
        }
    }

    suspend fun getCoinRank(
        pageNo: Int,
        type: Int,
        subType: Int,
        rankType: Int,
    ): ApiResult<JoyBean<CoinRankResultBean>> {
        val result =
            service.getCoinRank(pageNo, type, subType, rankType)
        return result
    }

    suspend fun getTalriLix(
        pageNo: Int,
        type: Int,
        subType: Int,
        rankType: Int,
    ): ApiResult<JoyBean<TalriLixResultBean>> {
        val result =
            service.getTalriLix(pageNo, type, subType, rankType)
        return result
    }

    suspend fun getSingerRank(pageNo: Int): ApiResult<JoyBean<RankService.SingerRankBean>> = service.getSingerRank(pageNo)


    /**
     * The fold keeps the last matching filter, so duplicate rankTypes resolve to the later name.
     * For example, [(1,"A"),(1,"B")] with rankType 1 gives "B". With no cache or no match it
     * returns the filter_id string resource.
     */
    fun getRankName(rankType: Int): String {
        val rankFilters = filters.value

        val str =
            rankFilters?.fold(null) { acc: String?, element: RankService.RankFilter ->
                if (element.rankType == rankType) element.rankName else acc
            }

        return str ?: getStringRes(R.string.filter_id)

    }

    /**
     * Returns the first matching position, unlike getRankName, which takes the last match. It
     * returns null for an empty or missing cache as well as for no match.
     */
    fun indexOfRankType(rankType: Int): Int? {
        val rankFilters = filters.value
        if (rankFilters.isNullOrEmpty()) return null
        for (i in rankFilters.indices) {
            if (rankFilters[i].rankType == rankType) return i
        }
        return null
    }
}
