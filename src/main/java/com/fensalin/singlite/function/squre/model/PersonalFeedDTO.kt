package com.fensalin.singlite.function.squre.model

import androidx.annotation.Keep
import java.io.Serializable
import com.squareup.moshi.Json as FieldKey
/**
 * @description: 个人动态
 */
@Keep
data class PersonalFeedDTO(
    val list: List<FeedDTO>? = null,
    @FieldKey(name = "page_info") val pageInfo: PageInfo? = null
) : Serializable
