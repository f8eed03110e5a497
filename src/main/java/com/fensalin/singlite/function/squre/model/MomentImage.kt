package com.fensalin.singlite.function.squre.model

import androidx.annotation.Keep

/**
 * 动态图片资源
 */
@Keep
data class MomentImage(
    val thumb: String? = null,
    val image: String? = null,
    val width: Int = 0,
    val height: Int = 0,
)
