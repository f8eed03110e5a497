/*
 * Channel settings that Moshi and Gson both read from the same JSON keys, with key mapped from
 * agoraKey and name mapped from channelName.
 */
package com.fensalin.singlite.function.party.models

import com.squareup.moshi.Json as e_2
import com.google.gson.annotations.SerializedName as c_2

data class ChannelInfo(
    @field:e_2(name = "mediaSdk")
    @field:c_2("mediaSdk")
    val mediaSdk: String,
    @field:e_2(name = "agoraKey")
    @field:c_2("agoraKey")
    val key: String,
    @field:e_2(name = "channelName")
    @field:c_2("channelName")
    val name: String
)
