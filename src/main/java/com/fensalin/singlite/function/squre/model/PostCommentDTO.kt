/*
 * Posting outcome: a result flag plus a comment that may be null.
 */
package com.fensalin.singlite.function.squre.model

import androidx.annotation.Keep

@Keep
data class PostCommentDTO(
    val result: Boolean,
    val comment: MomentComment? = null
)
