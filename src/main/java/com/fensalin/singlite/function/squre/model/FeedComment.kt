/*
 * One comment attached to a feed item.
 */
package com.fensalin.singlite.function.squre.model

import androidx.annotation.Keep
import java.io.Serializable

/**
 * Only uid lacks a default, so it must be supplied, while missing text fields stay null and time
 * stays 0.
 */
@Keep
data class FeedComment(
    val uid: Int,
    val nickname: String? = null,
    val avatar: String? = null,
    val content: String? = null,
    val time: Long = 0
) : Serializable
