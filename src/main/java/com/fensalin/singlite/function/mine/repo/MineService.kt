/*
 * Declares the Retrofit endpoints for the profile area and the Moshi models their JSON responses
 * decode into. Every call is a suspend GET on /index.php, where the fixed action query picks the
 * server operation and @Query adds the rest. Each result is an ApiResult wrapping a JoyBean around
 * the payload. @FieldKey is Moshi's Json annotation under an alias and maps JSON names onto
 * property names where they differ.
 */
package com.fensalin.singlite.function.mine.repo

import androidx.annotation.Keep
import com.fensalin.singlite.haloapplication.JoyBean
import network.ApiResult
import com.squareup.moshi.Json as FieldKey
import retrofit2.http.GET
import retrofit2.http.Query

interface MineService {

    /**
     * Sends no user parameter, so the server decides whose battle pass comes back.
     */
    @GET("/index.php?action=BattlePass.getInfo")
    suspend fun getBattlePassInfo(
    ): ApiResult<JoyBean<BattlePassBean>>


    /**
     * 游戏记录数据
     */
    data class GameRecordBean(
        @FieldKey(name = "id")
        val id: Int,
        @FieldKey(name = "uid")
        val uid: Int,
        @FieldKey(name = "gameId")
        val gameId: Int,
        @FieldKey(name = "totalRound")
        val totalRound: Int,
        @FieldKey(name = "winRound")
        val winRound: Int,
        @FieldKey(name = "bestWeekRank")
        val bestWeekRank: String,
        @FieldKey(name = "name")
        val name: String,
        @FieldKey(name = "icon")
        val iconUrl: String,
        @FieldKey(name = "jump_url")
        val jumpUrl: String?,
        @FieldKey(name = "bgColorHex")
        val color: String?,
    )

    /**
     * 游戏记录
     */
    @GET("/index.php?action=GameCenter.getGameRecord")
    suspend fun getGameRecord(
        @Query("masterUid") masterUid: Int,
        @Query("start") start: Int,
        @Query("length") length: Int
    ): ApiResult<JoyBean<List<GameRecordBean>>>


    /**
     * 更新封面
     */
    @GET("/index.php?action=userExt.updateUserCover")
    suspend fun updateUserCover(@Query("cover") cover: String
    ): ApiResult<JoyBean<Any?>>

    /**
     * The uid goes out as the other_uid query, and the cover list in the response decodes into
     * CoverBean.
     */
    @GET("/index.php?action=userExt.getUserCover")
    suspend fun getUserCover(@Query("other_uid") uid: Int): ApiResult<JoyBean<CoverBean>>

    @Keep
    data class CoverBean(
        @FieldKey(name = "cover")
        val coverList: List<SingleCoverBean> = emptyList()
    )

    @Keep
    data class SingleCoverBean(
        val id: Int = 0,
        val cover: String = "",
    )

    /**
     * 收到礼物记录
     */
    data class ReceivedGiftBean(
        @FieldKey(name = "list")
        val list: List<ReceivedGiftSingleBean>
    )

    /**
     * 礼物名称\icon\数量
     */
    data class ReceivedGiftSingleBean(
        @FieldKey(name = "gid")
        val id: Int,
        @FieldKey(name = "image")
        val imgUrl: String,
        @FieldKey(name = "name")
        val name: String,
        @FieldKey(name = "nums")
        val num: Int,
        @FieldKey(name = "currency")
        val currency: String?,
        @FieldKey(name = "price")
        val price: Int,
    )

    /**
     * Pages like getGameRecord, but the payload is a ReceivedGiftBean object that wraps the list,
     * not a bare list.
     */
    @GET("/index.php?action=Gift.getReceiveGift")
    suspend fun getReceiveGift(
        @Query("masterUid") masterUid: Int,
        @Query("start") start: Int,
        @Query("length") length: Int
    ): ApiResult<JoyBean<ReceivedGiftBean>>

    /**
     * todaySignIn and status are read under their own names, while reward_status and task_num are
     * mapped to camelCase properties.
     */
    @Keep
    data class TodaySignInBean(
        val todaySignIn: Int,
        val status: Int,
        @FieldKey(name = "reward_status")
        val rewardStatus: Int,

        @FieldKey(name = "task_num")
        val taskNum: Int,

        )


    /**
     * The property names are the snake_case JSON keys themselves, so renaming one changes what
     * gets decoded.
     */
    @Keep
    data class BattlePassBean(
        // 当前等级
        val battle_level: Int,

        /*当前等级进度条*/
        val battle_value: Int,

        /*等级最大值*/
        val level_max_value: Int,


        // 等级奖励状态
        val grade_status: Int,

        // 月份
        val month: Int,

        /*剩余时间*/
        val remaining_second: Int,

        val price: Int,

        // 额外奖励总数
        val award_total: Int,

        // 额外奖励状态
        val award_status: Int,

       )

    @Keep
    data class ImpressionLabel(
        val id: Int,
        val tagName: String
    )


    /**
     * Returns a MutableList page. name, iconUrl and jumpUrl in each record are nullable and need
     * checks before use.
     */
    @GET("/index.php?action=GameCenter.getRecentPlayRecord")
    suspend fun getRecentPlayRecord(
        @Query("masterUid") masterUid: Int,
        @Query("start") start: Int,
        @Query("length") length: Int
    ): ApiResult<JoyBean<MutableList<RecentPlayRecord>>>

    /**
     * 最近游玩记录
     */
    data class RecentPlayRecord(
        @FieldKey(name = "type")
        val type: Int,
        @FieldKey(name = "id")
        val id: Int,
        @FieldKey(name = "name")
        val name: String?,
        @FieldKey(name = "icon")
        val iconUrl: String?,
        @FieldKey(name = "jump_url")
        val jumpUrl: String?,

        )
}
