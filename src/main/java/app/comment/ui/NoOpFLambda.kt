/*
 * A callback that accepts a Song item and does nothing with it.
 */
package app.comment.ui

import app.music.Song as SongItem

object NoOpFLambda : (SongItem) -> Unit {
    override fun invoke(item: SongItem) {}
}
