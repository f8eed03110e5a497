package com.fensalin.singlite.function.squre.model

import androidx.annotation.Keep
import java.io.Serializable

/**
 * 动态图片资源
 */
@Keep
data class MomentImage(
    val thumb: String? = null,
    val image: String? = null,
    val width: Int = 0,
    val height: Int = 0,
) : Serializable
