package com.fensalin.singlite.function.squre.model

import androidx.annotation.Keep
import java.io.Serializable
import com.squareup.moshi.Json as FieldKey
/**
 * 动态
 */
@Keep
data class Moment(
    val content: String? = null,
    val images: List<MomentImage>? = null,
    val type: Int = 0,
    var source: Int = 0,
    @FieldKey(name = "extra") var extra: MomentExtra? = null
) : Serializable
