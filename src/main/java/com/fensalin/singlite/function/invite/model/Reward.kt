/*
 * Holds one reward entry: a box ID, an invite count and a status.
 */
package com.fensalin.singlite.function.invite.model

import androidx.annotation.Keep

@Keep
data class Reward(
    val box_id: Int,        //宝箱ID
    val invite_num: Int,    //邀请人数
    val status: Int,
)
