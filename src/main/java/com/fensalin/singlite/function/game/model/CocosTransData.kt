/*
 * Gson message envelope naming a method, with optional untyped data and optional callback.
 */
package com.fensalin.singlite.function.game.model

import com.google.gson.annotations.SerializedName as JsonKey
data class CocosTransData(
    @field:JsonKey("method") val method: String?,
    @field:JsonKey("data") val data: Any? = null,
    @field:JsonKey("callback") val callback: String? = null
)
