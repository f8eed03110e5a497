/*
 * Moshi maps snake_case JSON keys to these fields, and @Keep stops code shrinking from removing
 * the class.
 */
package com.fensalin.singlite.datacenter.bean

import androidx.annotation.Keep
import java.io.Serializable
import com.squareup.moshi.Json as e_2

@Keep
data class InfoCard(
    @e_2(name = "resource_url") val resourceUrl: String = "",
    @e_2(name = "font_color") val fontColor: String = "",
) : Serializable
