package com.fensalin.singlite.function.common.qcloud

import com.google.gson.annotations.SerializedName

/**
 * Gson model for an upload token reply: a path, a small_path and nested TempKeys.
 */
data class QCloudToken(
    @SerializedName("path")
    val path: String,
    @SerializedName("small_path")
    val small_path: String,
    @SerializedName("tempKeys")
    val tempKeys: TempKeys,
)
