/*
 * A list of FeedDTO items with paging data read from the page_info key; both default to null.
 */
package com.fensalin.singlite.function.squre.model

import androidx.annotation.Keep
import java.io.Serializable
import com.squareup.moshi.Json as e_2
@Keep
data class FocusDTO(
    val list: List<FeedDTO>? = null,
    @field:e_2(name = "page_info")
    val pageInfo: PageInfo? = null,
) : Serializable
