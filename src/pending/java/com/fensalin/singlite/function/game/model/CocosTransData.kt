package com.fensalin.singlite.function.game.model

import jsonmapping.JsonKey

/**
 * JSON keys match property names; data and callback may be absent.
 */
data class CocosTransData(
    @field:JsonKey("method") val method: String?,
    @field:JsonKey("data") val data: Any? = null,
    @field:JsonKey("callback") val callback: String? = null
)
