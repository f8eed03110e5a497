package app.songs

import app.music.Song

/**
 * One songbook section, or one page of a song search: [keyword] its name (or the query), [start]
 * the section type (or the search offset), [length] the page length, [count] how many songs the
 * server counts, [songs] the songs of this section. [viewType] picks the adapter's row form (the
 * section type: 0 and 1 paged rows, 2 the MV row).
 */
class SongSearchResult {
    var keyword: String? = null
    var start: Int = 0
    var length: Int = 0
    var count: Int = 0
    var songs: List<Song>? = null

    /** The songs, never null; setting replaces them. */
    var items: List<Song>
        get() = songs.orEmpty()
        set(value) {
            songs = value
        }

    val viewType: Int
        get() = start
}
