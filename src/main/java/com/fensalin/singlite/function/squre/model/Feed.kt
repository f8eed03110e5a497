/*
 * Top-level record of one feed item, holding its payload, id, type and timestamp.
 */
package com.fensalin.singlite.function.squre.model

import androidx.annotation.Keep
import java.io.Serializable
import com.squareup.moshi.Json as e_2
/**
 * The Moshi Json alias maps the snake_case is_official key onto isOfficial, and every field has a
 * default.
 */
@Keep
data class Feed(
    val data: FeedData? = null,
    val id: Long = 0,
    val type: Int = 0,
    val timestamp: Long = 0,
    @field:e_2(name = "is_official")
    val isOfficial: Int = 0,
) : Serializable
