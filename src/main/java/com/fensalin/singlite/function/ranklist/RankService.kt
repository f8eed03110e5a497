/*
 * Declares the Retrofit endpoints for the ranking screens. Each one is a GET on one index.php
 * action with its arguments sent as query parameters, and each returns ApiResult wrapping a
 * JoyBean envelope. The nested @Keep data classes are the response shapes. Moshi's @Json names
 * bind their fields to the JSON keys.
 */
package com.fensalin.singlite.function.ranklist

import androidx.annotation.Keep
import com.fensalin.singlite.common.bean.WorkBean
import com.fensalin.singlite.datacenter.bean.UserBean
import com.fensalin.singlite.function.ranklist.models.CoinRankResultBean
import com.fensalin.singlite.function.ranklist.models.TalriLixResultBean
import com.fensalin.singlite.haloapplication.JoyBean
import retrofit2.http.GET as f_2
import retrofit2.http.Query as t_2
import network.ApiResult
import com.squareup.moshi.Json as e_2
interface RankService {

    /**
     * Takes no parameters. The returned list is what RankRepository caches and searches by
     * rankType.
     */
    @f_2("/index.php?action=RankingBang.getUserRank")
    suspend fun getUserRank(
    ): ApiResult<JoyBean<List<RankFilter>>>

    /**
     * Same action as getTalriLix; only the bean the response is parsed into differs. pageSize is
     * 10 when callers leave it out.
     */
    @f_2("/index.php?action=RankingBang.getCoinRank")
    suspend fun getCoinRank(
        @t_2("pageNo") pageNo: Int,
        @t_2("type") type: Int,
        @t_2("subType") subType: Int,
        @t_2("rankType") rankType: Int,
        @t_2("pageSize") pageSize: Int = 10,
    ): ApiResult<JoyBean<CoinRankResultBean>>

    @f_2("/index.php?action=RankingBang.getCoinRank")
    suspend fun getTalriLix(
        @t_2("pageNo") pageNo: Int,
        @t_2("type") type: Int,
        @t_2("subType") subType: Int,
        @t_2("rankType") rankType: Int,
        @t_2("pageSize") pageSize: Int = 10,
    ): ApiResult<JoyBean<TalriLixResultBean>>



    @f_2("/index.php?action=RankingBang.getSingerRank")
    suspend fun getSingerRank(
        @t_2("pageNo") pageNo: Int
    ): ApiResult<JoyBean<SingerRankBean>>


    /**
     * hasNext tells the caller whether a further pageNo of singers exists. Both fields default so
     * the bean can be built when they are absent.
     */
    @Keep
    data class SingerRankBean(
        val list: List<UserBean> = emptyList(),
        val hasNext: Boolean = false,
    )

    @Keep
    data class FenraRixBean(
        val song: List<WorkBean> = emptyList(),
        val user: List<UserBean> = emptyList(),
    )


    /**
     * RankRepository matches entries on rankType and shows rankName. rankType defaults to 1, while
     * rankName has no default and must be supplied.
     */
    @Keep
    data class RankFilter(
        @e_2(name = "rankType") var rankType: Int = 1,
        @e_2(name = "rankName") val rankName: String,
    )
}
