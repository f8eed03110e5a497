package com.fensalin.singlite.function.squre.model

import androidx.annotation.Keep
import java.io.Serializable

/**
 * 动态的一点资源
 */
@Keep
data class MomentExtra(
    val link: Link?,
) : Serializable
