/*
 * Wraps an optional list of MomentComment entries, defaulting to null.
 */
package com.fensalin.singlite.function.squre.model

import androidx.annotation.Keep

@Keep
data class ReplyDTO(
    val comments: List<MomentComment>? = null,
)
