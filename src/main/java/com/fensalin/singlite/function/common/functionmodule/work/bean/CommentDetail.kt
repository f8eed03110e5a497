/*
 * Moshi-mapped comment body. Keys without @Json use the property name, and missing fields take
 * their defaults.
 */
package com.fensalin.singlite.function.common.functionmodule.work.bean

import androidx.annotation.Keep

import com.squareup.moshi.Json as e_2
@Keep
data class CommentDetail(
    val id: Int = 0,
    val emojiId: Int = 0,
    val content: String = "",
    @field:e_2(name = "svg_url")
    val svgUrl: String? = null,
    @field:e_2(name = "gif_url")
    val gifUrl: String? = null,
    val thumb: String = "",
    val createAt: Long = 0,
)
