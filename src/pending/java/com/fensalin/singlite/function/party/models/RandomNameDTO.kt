package com.fensalin.singlite.function.party.models

import qp.FieldKey
import ta.SerializedName

/**
 * name is non-null and has no default, so a payload must supply it.
 */
data class RandomNameDTO(
    @FieldKey(name = "name")
    @SerializedName("name")
    val name: String
)
