/*
 * Declares the Retrofit endpoints that FocusRepository uses, together with the types their JSON
 * decodes into. Each endpoint is a suspending GET on index.php, selected by its action query, and
 * returns an ApiResult wrapping a JoyBean. @Keep protects the annotated classes and their members
 * from shrinking or renaming, so that reflective JSON binding can still find them.
 */
package com.fensalin.singlite.function.discover.focus.repo

import androidx.annotation.Keep
import com.fensalin.singlite.common.bean.WorkBean
import com.fensalin.singlite.datacenter.bean.UserBean
import com.fensalin.singlite.function.common.functionmodule.work.bean.CommentBean
import com.fensalin.singlite.haloapplication.JoyBean
import network.ApiResult
import com.squareup.moshi.Json as e_2
import retrofit2.http.GET
import retrofit2.http.Query

interface FocusService {

    @GET("/index.php?action=Recommend.getRecomUser")
    suspend fun fetchRecommendUsers(): ApiResult<JoyBean<List<RecommendData>>>

    /**
     * FocusRepository passes only id and the coordinates, so qty is sent as 20 and room_offset and
     * type as 0.
     */
    @GET("/index.php?action=GetFocusSongList")
    suspend fun fetchFocusSongList(
        @Query("id") id: Long,
        @Query("latitude") latitude: Double,
        @Query("longitude") longitude: Double,
        @Query("qty") qty: Int = 20,
        @Query("ratios") ratios: String = "",
        @Query("room_offset") roomOffset: Int = 0,
        @Query("type") type: Int = 0
    ): ApiResult<JoyBean<FriendSongListBean>>

    @GET("/index.php?action=StatusFeed.getFriendStatusFeedList")
    suspend fun fetchFriendFeed(): ApiResult<JoyBean<FriendFeedBean>>

    @Keep
    data class FriendSongListBean(
        val song: List<WorkBean>,
        val user: List<UserBean>,
        val comments: Map<Int, List<CommentBean>>
    )

    @Keep
    data class RecommendData(
        val user: UserBean,
        val songs: List<WorkBean>
    )

    @Keep
    data class FriendFeedBean(
        val list: List<FriendFeedStateBean> = emptyList(),
        val user: List<UserBean> = emptyList()
    )

    data class UserWithFeedState(val userBean: UserBean, val state: FriendFeedStateBean)

    @Keep
    data class FriendFeedStateBean(
        val uid: Int = 0,
        val type: Int = 0,
        @e_2(name = "val") val value: Int = 0
    )
}
