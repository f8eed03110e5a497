package app.lists

/**
 * No-op consumer for [RecentlyPlayedBean] callbacks.
 */
object NoOpPlayedBeanConsumer : (RecentlyPlayedBean) -> Unit {
    /**
     * Discards the bean, so clicks routed here do nothing.
     */
    override fun invoke(it: RecentlyPlayedBean) { /* intentionally empty */ }
}
