/*
 * Groups a list of clips, which is never null, into one track.
 */
package com.fensalin.singlite.media.ve.model

data class Track(
    val clips: List<Clip>
)
