/*
 * Holds one template's settings as a plain record whose fields all have defaults, so it can be
 * built from any subset.
 */
package com.fensalin.singlite.media.ve.model

/**
 * Only localPath and score can change after construction; singerNameNeedCoverPre alone is
 * non-nullable.
 */
data class MvTemplate(
    val id: Int? = 0,
    val name: String? = "",
    val mainTracks: List<Track>? = null,
    val main: List<Clip>? = null,
    val effectsBack: List<Clip>? = null,
    val effects: List<Clip>? = null,
    val effect: Clip? = null,
    val head: VEHead? = null,
    val lyric: Text? = null,
    val songName: Text? = null,
    val singerName: Text? = null,
    val singerWithSongName: Text? = null,
    val ttf: String? = null,
    val residentText: List<Text>? = null,
    val supportMediaType: String? = null,
    val version: Int? = 1,

    var localPath: String? = null,

    var score: Score? = null,
    val singerNameNeedCoverPre: Boolean = true
)
