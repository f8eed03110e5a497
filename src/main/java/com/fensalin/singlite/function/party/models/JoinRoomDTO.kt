/*
 * Holds a group id, an optional system message, an Int heartbeat, a Long hotValue and a UserBean.
 * Each field carries the same key for both Moshi and Gson, so either parser reads one JSON shape.
 */
package com.fensalin.singlite.function.party.models

import com.fensalin.singlite.datacenter.bean.UserBean
import com.squareup.moshi.Json as e_2
import com.google.gson.annotations.SerializedName as c_2

data class JoinRoomDTO(
    @e_2(name = "groupId") @c_2("groupId")
    val groupId: String,
    @e_2(name = "systemMsg") @c_2("systemMsg")
    val systemMsg: String?,
    @e_2(name = "heartbeat") @c_2("heartbeat")
    val heartbeat: Int,
    @e_2(name = "hotValue") @c_2("hotValue")
    val hotValue: Long,
    @e_2(name = "userInfo") @c_2("userInfo")
    val userInfo: UserBean
)
