/*
 * Pairs a from and to value with optional pivots that default to zero.
 */
package com.fensalin.singlite.media.ve.model

data class FromTo(
    val from: Float,
    val to: Float,
    val pivotX: Float? = 0f,
    val pivotY: Float? = 0f,
    val pivotZ: Float? = 0f
)
