package app.lists

/**
 * No-op unit action singleton for empty Unit-returning callbacks.
 */
object NoOpUnitAction : () -> Unit {
    /**
     * Does nothing and returns Unit, just like NoOpAction.
     */
    override fun invoke() {
        // intentionally empty
    }
}
