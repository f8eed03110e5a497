/*
 * Pairs a seat's user id with optional profile data and a seat-occupied flag.
 */
package com.fensalin.singlite.function.party.models

import com.fensalin.singlite.datacenter.bean.UserBean

data class RoomUserBean(
    val uid: Int = 0,
    val uinfo: UserBean?,//麦上的人的资料
    val hasSeat: Boolean = false//麦上没有人还是有人
)
