package app.comment.ui

/**
 * Accepts a SongItem and ignores it.
 */
object NoOpFLambda : (SongItem) -> Unit {
    override fun invoke(item: SongItem) {}
}
