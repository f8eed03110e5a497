/*
 * A url and its desc text, both optional and defaulting to null.
 */
package com.fensalin.singlite.function.squre.model

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class Link(val url: String? = null, val desc: String? = null) : Serializable
