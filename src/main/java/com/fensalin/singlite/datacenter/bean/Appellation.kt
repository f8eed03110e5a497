/*
 * Name and background; both Moshi and Gson map them to the same JSON keys through the aliased
 * annotations.
 */
package com.fensalin.singlite.datacenter.bean

import com.squareup.moshi.Json as e_2
import com.google.gson.annotations.SerializedName as c_2
import java.io.Serializable

data class Appellation(
    @e_2(name = "background") @c_2("background") val background: String,
    @e_2(name = "name") @c_2("name") val name: String,
) : Serializable
