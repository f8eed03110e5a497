/*
 * Holds one non-null name, read under the key name by Moshi and Gson.
 */
package com.fensalin.singlite.function.party.models

import com.squareup.moshi.Json as FieldKey
import com.google.gson.annotations.SerializedName

data class RandomNameDTO(
    @FieldKey(name = "name")
    @SerializedName("name")
    val name: String
)
