/*
 * Retrofit service for editing one's own profile. The six update calls each send a single field as
 * a query parameter in a GET to the same UpdateBaseInfo action, and each returns its result
 * wrapped in ApiResult<JoyBean<...>>. getZoneList fetches a nested tree of zones.
 */
package com.fensalin.singlite.function.mine.edit.repo

import androidx.annotation.Keep
import com.fensalin.singlite.haloapplication.JoyBean
import retrofit2.http.GET
import retrofit2.http.Query
import com.squareup.moshi.Json as FieldKey
import network.ApiResult

interface EditDataService {

    @GET("/index.php?action=UpdateBaseInfo")
    suspend fun updateSex(@Query("sex") sex: Int): ApiResult<JoyBean<Any>>

    @GET("/index.php?action=UpdateBaseInfo")
    suspend fun updateZone(@Query("zone") zone: Int): ApiResult<JoyBean<Boolean>>

    @GET("/index.php?action=UpdateBaseInfo")
    suspend fun updateSign(@Query("sign") sign: String): ApiResult<JoyBean<Any>>

    @GET("/index.php?action=UpdateBaseInfo")
    suspend fun updateBirthday(@Query("birthday") birthday: String): ApiResult<JoyBean<Any>>

    @GET("/index.php?action=UpdateBaseInfo")
    suspend fun updateNick(@Query("nick") nick: String): ApiResult<JoyBean<Any>>

    @GET("/index.php?action=UpdateBaseInfo")
    suspend fun updateAvatar(@Query("headImg") avatar: String): ApiResult<JoyBean<Any>>

    @GET("/index.php?action=GetZoneList")
    suspend fun getZoneList(): ApiResult<JoyBean<List<ZoneBean>>>

    /**
     * Recursive zone node: each zone lists its child zones. The JSON key "subzone" is mapped onto
     * the field, and leaf zones carry an empty list by default.
     */
    @Keep
    data class ZoneBean(
        val id: Int,
        val name: String,
        @field:FieldKey(name = "subzone")
        val subZone: List<ZoneBean> = emptyList(),
    )
}
