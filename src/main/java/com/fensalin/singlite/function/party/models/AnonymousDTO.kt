/*
 * Moshi-mapped wrapper holding an optional list of anonymous topics.
 */
package com.fensalin.singlite.function.party.models

import com.squareup.moshi.Json as e_2
data class AnonymousDTO(
    @field:e_2(name = "list")
    val list: List<AnonymousTopic>? = null
)
