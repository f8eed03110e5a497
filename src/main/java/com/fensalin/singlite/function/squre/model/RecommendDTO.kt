/*
 * One recommended feed page: optional FeedDTO items, with paging data taken from the JSON key
 * "page_info".
 */
package com.fensalin.singlite.function.squre.model

import androidx.annotation.Keep
import java.io.Serializable
import com.squareup.moshi.Json as FieldKey
@Keep
data class RecommendDTO(
    val list: List<FeedDTO>? = null,
    @FieldKey(name = "page_info") val pageInfo: PageInfo? = null
) : Serializable
