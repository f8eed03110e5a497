/*
 * Holds temporary COS credentials, a session token and secret id and key, parsed by Gson.
 */
package com.fensalin.singlite.function.common.qcloud

import com.google.gson.annotations.SerializedName

data class Credentials(
    @SerializedName("sessionToken")
    val sessionToken: String,
    @SerializedName("tmpSecretId")
    val tmpSecretId: String,
    @SerializedName("tmpSecretKey")
    val tmpSecretKey: String,
)
