/*
 * A generic Moshi envelope that pairs a Status with typed response data; success means no status
 * code, which includes a null status.
 */
package com.fensalin.singlite.haloapplication

import androidx.annotation.Keep
import com.squareup.moshi.Json as FieldKey
@Keep
data class JoyBean<T>(
    @field:FieldKey(name = "response_status")
    val status: Status? = null,

    @field:FieldKey(name = "response_data")
    val data: T? = null
) {
    val isSuccess: Boolean
        get() = status?.code == null
}
