package app.lists

/**
 * No-op consumer for [MyDataTab] callbacks.
 */
object NoOpAlbumReceiver : (MyDataTab) -> Unit {
    /**
     * Same behaviour as NoOpAlbumConsumer: the received tab is dropped.
     */
    override fun invoke(it: MyDataTab) { /* intentionally empty */ }
}
