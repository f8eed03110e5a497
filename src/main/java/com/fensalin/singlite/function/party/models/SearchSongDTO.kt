/*
 * Carries one page of song search results and an optional error message.
 */
package com.fensalin.singlite.function.party.models

import app.music.Song

data class SearchSongDTO(
    val start: Int,
    val length: Int,
    val error: String?,
    val list: List<Song>?
)
