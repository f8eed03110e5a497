/*
 * Moshi-mapped wrapper for a nullable list of anonymous users.
 */
package com.fensalin.singlite.function.party.models

import com.squareup.moshi.Json as e_2
data class AnonymousUserDTO(
    @field:e_2(name = "list")
    val list: List<AnonymousUser>?
)
