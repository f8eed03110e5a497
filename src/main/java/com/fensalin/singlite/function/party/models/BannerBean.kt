/*
 * Moshi-mapped banner entry with an Int id and nullable title, sourceUrl, openStyle, lwRatio and
 * jumpUrl.
 */
package com.fensalin.singlite.function.party.models

import com.squareup.moshi.Json as e_2
data class BannerBean(
    @field:e_2(name = "id")
    val id: Int,
    @field:e_2(name = "title")
    val title: String?,
    @field:e_2(name = "sourceUrl")
    val sourceUrl: String?,
    @field:e_2(name = "openStyle")
    val openStyle: String?,
    @field:e_2(name = "lwRatio")
    val lwRatio: Float?,
    @field:e_2(name = "jumpUrl")
    val jumpUrl: String?,
)
