/*
 * Interaction state of a feed, where hasLike is an Int read from has_like and defaults to 0.
 */
package com.fensalin.singlite.function.squre.model

import androidx.annotation.Keep
import java.io.Serializable
import com.squareup.moshi.Json as e_2
@Keep
data class Interact(
    @field:e_2(name = "has_like")
    val hasLike: Int = 0,
) : Serializable
