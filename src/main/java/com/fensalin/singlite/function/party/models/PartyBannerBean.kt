/*
 * Wraps a nullable banner list, read by Moshi from the key list.
 */
package com.fensalin.singlite.function.party.models

import com.squareup.moshi.Json as FieldKey
data class PartyBannerBean(
    @FieldKey(name = "list")
    val list: List<BannerBean>?
)
