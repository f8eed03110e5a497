package com.fensalin.singlite.function.party.models

import qp.e_2

/**
 * list defaults to null, so callers must handle a missing list.
 */
data class AnonymousDTO(
    @field:e_2(name = "list")
    val list: List<AnonymousTopic>? = null
)
