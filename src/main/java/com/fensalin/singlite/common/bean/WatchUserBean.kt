/*
 * One entry of RoomBean.watchUsers, read from the JSON keys uid and headImg.
 */
package com.fensalin.singlite.common.bean

import androidx.annotation.Keep

@Keep
data class WatchUserBean(
    val uid: Int = 0,
    val headImg: String? = null
)
