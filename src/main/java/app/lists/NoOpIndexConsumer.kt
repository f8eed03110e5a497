package app.lists

/**
 * No-op consumer for Int callbacks.
 */
object NoOpIndexConsumer : (Int) -> Unit {
    /**
     * Discards the index it receives; one shared instance serves every caller.
     */
    override fun invoke(it: Int) { /* intentionally empty */ }
}
