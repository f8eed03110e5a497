/*
 * Holds the quick gift list, which Moshi reads from conf_list but Gson from list.
 */
package com.fensalin.singlite.function.party.models

import com.squareup.moshi.Json as FieldKey
import com.google.gson.annotations.SerializedName
import app.bean.item.Gift

data class QuickGiftDTO(
    @FieldKey(name = "conf_list")
    @SerializedName("list")
    val list: List<Gift>?
)
