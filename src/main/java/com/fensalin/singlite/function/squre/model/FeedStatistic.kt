/*
 * Counters for a feed, read from snake_case keys through the Json alias.
 */
package com.fensalin.singlite.function.squre.model

import androidx.annotation.Keep
import java.io.Serializable
import com.squareup.moshi.Json as e_2
/**
 * likeCount is a var, unlike commentCount, so it can be changed in place after parsing.
 */
@Keep
data class FeedStatistic(
    @field:e_2(name = "comment_count")
    val commentCount: Int = 0,
    @field:e_2(name = "like_count")
    var likeCount: Int = 0
) : Serializable
