/*
 * Holds one gift with its amount and a list of users.
 */
package com.fensalin.singlite.function.share.models

data class GiftDetail(val ginfo: GiftInfo, val amount: Int, val user_list: List<GiftUserInfo>)
