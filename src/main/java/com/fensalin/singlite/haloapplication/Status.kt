/*
 * A Moshi-mapped error status where error defaults to empty and code may be null.
 */
package com.fensalin.singlite.haloapplication

import androidx.annotation.Keep
import com.squareup.moshi.Json as FieldKey
@Keep
data class Status(
    @field:FieldKey(name = "error")
    val error: String = "",

    @field:FieldKey(name = "code")
    val code: Int?
)
