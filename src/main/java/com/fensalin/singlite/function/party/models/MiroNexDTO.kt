/*
 * Wraps a single non-null Gift under the key gift for Moshi or Gson.
 */
package com.fensalin.singlite.function.party.models

import app.bean.item.Gift
import com.squareup.moshi.Json as e_2
import com.google.gson.annotations.SerializedName as c_2

data class MiroNexDTO(
    @e_2(name = "gift")
    @c_2("gift")
    val gift: Gift
)
