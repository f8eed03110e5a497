/*
 * Declares Retrofit suspend calls against one index.php endpoint, with the action query parameter
 * choosing the operation: posting and fetching comments and replies, checking, adding or removing
 * praise, and deleting a song. Each call returns an ApiResult wrapping a JoyBean with that
 * action's payload.
 */
package com.fensalin.singlite.function.common.functionmodule.work.repo

import androidx.annotation.Keep
import com.fensalin.singlite.common.bean.WorkBean
import com.fensalin.singlite.datacenter.bean.UserBean
import com.fensalin.singlite.function.common.functionmodule.work.bean.PostCommentResult
import com.fensalin.singlite.function.common.functionmodule.work.bean.WorkComments
import com.fensalin.singlite.haloapplication.JoyBean
import network.ApiResult
import retrofit2.http.GET
import retrofit2.http.Query

interface WorkService {
    @GET("/index.php?action=PostComment")
    suspend fun postComment(
        @Query("answer") answer: String,
        @Query("answer_id") answerId: Int?,
        @Query("answer_nick") answerNick: String,
        @Query("comment") comment: String,
        @Query("emojiId") emojiId: Int,
        @Query("ext") ext: Int,
        @Query("songId") songId: Long,
        @Query("toUid") toUid: Int?,
    ): ApiResult<JoyBean<PostCommentResult>>

    @GET("/index.php?action=CheckPraise")
    suspend fun checkPraise(@Query("sid") sid: Long): ApiResult<JoyBean<Boolean>>

    /**
     * Both comment queries return the same WorkComments shape.
     */
    @GET("/index.php?action=GetComment")
    suspend fun getComment(
        @Query("songId") songId: Long,
        @Query("emojiId") emojiId: Int,
        @Query("commentId") commentId: Int,
    ): ApiResult<JoyBean<WorkComments>>

    /**
     * Replies are looked up by sid with root_id and last_id, where getComment keys the song as
     * songId.
     */
    @GET("/index.php?action=GetReplyComment")
    suspend fun getReplyComment(
        @Query("sid") sid: Long,
        @Query("root_id") rootId: Int,
        @Query("last_id") lastId: Int,
    ): ApiResult<JoyBean<WorkComments>>

    @GET("/index.php?action=DeleteSong")
    suspend fun deleteSong(@Query("sid") sid: Long): ApiResult<JoyBean<Any?>>

    @GET("/index.php?action=Praise")
    suspend fun praise(
        @Query("sid") sid: Long,
        @Query("eid") eid: Int,
    ): ApiResult<JoyBean<Any?>>

    /**
     * Unlike praise, the payload here is a nullable Boolean.
     */
    @GET("/index.php?action=DeleteLike")
    suspend fun deleteLike(@Query("sid") sid: Long): ApiResult<JoyBean<Boolean?>>

    @Keep
    data class SongAndSinger(
        val song: WorkBean,
        val user: UserBean,
    )
}
