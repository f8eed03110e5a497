/*
 * Payload of a feed, which may carry a moment, a song and a list of FeedComment, each nullable.
 */
package com.fensalin.singlite.function.squre.model

import androidx.annotation.Keep
import com.fensalin.singlite.common.bean.WorkBean
import java.io.Serializable

@Keep
data class FeedData(
    val moment: Moment? = null,
    val song: WorkBean? = null,
    val comments: List<FeedComment>? = null
) : Serializable
