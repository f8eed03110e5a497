/*
 * Wraps a list of comments, defaulting to empty when none are given.
 */
package com.fensalin.singlite.function.common.functionmodule.work.bean

import androidx.annotation.Keep

@Keep
data class WorkComments(
    val comments: List<CommentBean> = listOf(),
)
