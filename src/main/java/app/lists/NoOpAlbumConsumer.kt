package app.lists

/**
 * No-op consumer for [MyDataTab] callbacks.
 */
object NoOpAlbumConsumer : (MyDataTab) -> Unit {
    /**
     * Discards the tab it receives; one shared instance serves every caller.
     */
    override fun invoke(it: MyDataTab) { /* intentionally empty */ }
}
