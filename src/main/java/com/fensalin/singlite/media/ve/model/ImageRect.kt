/*
 * Holds mutable image bounds, size, hwRate and fill settings; every field except
 * fillAnimateEnabled is nullable and defaults to null.
 */
package com.fensalin.singlite.media.ve.model

data class ImageRect(
    var left: Float? = null,
    var right: Float? = null,
    var top: Float? = null,
    var bottom: Float? = null,
    var width: Float? = null,
    var height: Float? = null,
    var hwRate: Float? = null,
    var fillType: String? = null,
    var fillAnimateEnabled: Boolean = false
)
