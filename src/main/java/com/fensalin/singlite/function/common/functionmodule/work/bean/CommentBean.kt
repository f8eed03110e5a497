/*
 * Moshi-mapped comment with its sender, receiver, reply count and nested replies of the same type.
 * isExpandReplyComment is transient, so serialization skips it and it keeps false.
 */
package com.fensalin.singlite.function.common.functionmodule.work.bean

import androidx.annotation.Keep

import com.fensalin.singlite.datacenter.bean.UserBean

import com.squareup.moshi.Json as e_2
@Keep
data class CommentBean(
    @field:e_2(name = "comment")
    val commentDetail: CommentDetail,
    val sender: UserBean? = null,
    val receiver: UserBean? = null,
    @field:e_2(name = "is_song_owner")
    val isSongOwner: Boolean = false,
    @field:e_2(name = "reply_num")
    val replyNum: Int = 0,
    @field:e_2(name = "reply_comments")
    val replyComments: List<CommentBean>? = null,
    @Transient
    val isExpandReplyComment: Boolean = false
)
