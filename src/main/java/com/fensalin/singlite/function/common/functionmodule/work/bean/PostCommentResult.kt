/*
 * Response to posting a comment; neither field has a default.
 */
package com.fensalin.singlite.function.common.functionmodule.work.bean

import androidx.annotation.Keep

@Keep
data class PostCommentResult(
    val result: Boolean,
    val comment: CommentBean
)
