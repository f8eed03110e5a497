/*
 * Pairs an optional list of MomentComment with remainingCount, which has no default, so every
 * caller must supply it.
 */
package com.fensalin.singlite.function.squre.model

import androidx.annotation.Keep

@Keep
data class CommentDTO(
    val comments: List<MomentComment>? = null,
    val remainingCount: Int
)
