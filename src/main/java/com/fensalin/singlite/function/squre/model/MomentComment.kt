/*
 * Holds one comment on a moment for Moshi, mapping JSON keys "is_song_owner" and "reply_num" onto
 * isOwner and replyNum.
 */
package com.fensalin.singlite.function.squre.model

import androidx.annotation.Keep
import com.fensalin.singlite.datacenter.bean.UserBean
import com.squareup.moshi.Json as FieldKey
/**
 * subComments nests further MomentComment values; omitted constructor arguments default to null,
 * false or zero.
 */
@Keep
data class MomentComment(
    val id: Long,
    val content: String? = null,
    val sender: UserBean? = null,
    val receiver: UserBean? = null,
    @FieldKey(name = "is_song_owner")
    val isOwner: Boolean = false,
    @FieldKey(name = "reply_num") val replyNum: Int = 0,
    val time: Long = 0L,
    val isExpandReplyComment: Boolean = false,
    val subComments: List<MomentComment>? = null,
)
