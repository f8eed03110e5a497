/*
 * Carries a game's media group, SDK name, channel and token, parsed by Moshi from JSON.
 */
package com.fensalin.singlite.function.game.model

import androidx.annotation.Keep
import com.squareup.moshi.Json as e_2
@Keep
data class GameMediaInfo(
    val groupId: String,
    @e_2(name = "media_sdk")
    val mediaSdk: String,
    val channelName: String,
    val token: String
)
