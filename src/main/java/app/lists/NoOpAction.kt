package app.lists

/**
 * No-op action singleton for static/reusable empty callbacks.
 */
object NoOpAction : () -> Unit {
    /**
     * Being an object, every use shares this one instance instead of a new lambda.
     */
    override fun invoke() { /* intentionally empty */ }
}
