/*
 * Models a coin ranking response: entries carry only uid and score, user records come in a
 * separate userList, myRank may be null, and isEnd reports whether the list has ended.
 */
package com.fensalin.singlite.function.ranklist.models

import androidx.annotation.Keep
import com.fensalin.singlite.datacenter.bean.UserBean
import com.squareup.moshi.Json as FieldKey
@Keep
data class CoinRankResultBean(
    @FieldKey(name = "rankList") val rankList: List<CoinRankListBean>,
    @FieldKey(name = "users") val userList: List<UserBean>,
    @FieldKey(name = "myRank") val myRank: MyRankBean?,
    @FieldKey(name = "isEnd") val isEnd: Boolean,
) {

    /**
     * rank defaults to -1, not 0 as in TalriLixItem; score has no default.
     */
    @Keep
    data class MyRankBean(
        @FieldKey(name = "rank") val rank: Int = -1,
        @FieldKey(name = "score") val score: Long
    )

    /**
     * Neither field has a default, unlike MyRankBean.rank.
     */
    data class CoinRankListBean(
        @FieldKey(name = "uid") val uid: Int,
        @FieldKey(name = "score") val score: Long
    )
}
