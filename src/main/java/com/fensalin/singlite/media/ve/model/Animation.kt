/*
 * Holds one animation as plain data: a start, a duration, an interpolator name, and optional
 * from-to ranges for translation, scale, rotation and alpha.
 */
package com.fensalin.singlite.media.ve.model

/**
 * Only start and duration can be reassigned, and every range defaults to null.
 */
data class Animation(
    var start: Int = 0,
    var duration: Long = 0L,
    val interpolator: String? = "",
    val translateX: FromTo? = null,
    val translateY: FromTo? = null,
    val scaleX: FromTo? = null,
    val scaleY: FromTo? = null,
    val rotationZ: FromTo? = null,
    val rotationX: FromTo? = null,
    val rotationY: FromTo? = null,
    val alpha: FromTo? = null,
    val isTrans: Boolean = false
)
