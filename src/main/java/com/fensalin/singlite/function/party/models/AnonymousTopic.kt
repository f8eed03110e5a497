/*
 * Moshi-mapped topic entry in which name may be absent but value is required.
 */
package com.fensalin.singlite.function.party.models

import com.squareup.moshi.Json as e_2
data class AnonymousTopic(
    @field:e_2(name = "name")
    val name: String? = null,
    @field:e_2(name = "value")
    val value: Int
)
