/*
 * Paging data for feed lists: page number, page size and finished value.
 */
package com.fensalin.singlite.function.squre.model

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class PageInfo(
    val page: Int,
    val size: Int,
    val finished: Int,
) : Serializable
