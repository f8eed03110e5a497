/*
 * Carries one user's id, nick, head image and is_first, the last stored as an Int.
 */
package com.fensalin.singlite.function.share.models

data class GiftUserInfo(val uid: Int, val nick: String, val headImg: String, val is_first: Int)
