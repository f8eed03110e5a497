/*
 * Gson model of the temporary COS credentials in the upload token, where region_name configures
 * the service and bucket is the target of every upload request.
 */
package com.fensalin.singlite.function.common.qcloud

import com.google.gson.annotations.SerializedName

data class TempKeys(
    @SerializedName("credentials")
val credentials: Credentials,
    @SerializedName("expiration")
val expiration: String,
    @SerializedName("expiredTime")
val expiredTime: Long,
    @SerializedName("region_name")
val region_name: String,
    @SerializedName("requestId")
val requestId: String,
    @SerializedName("startTime")
val startTime: Long,
    @SerializedName("bucket")
val bucket: String)
