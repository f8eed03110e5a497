/*
 * A callback that takes an Int and does nothing, for slots that need a value handler.
 */
package app.comment.ui

object NoOpIntLambda2 : (Int) -> Unit {
    override fun invoke(value: Int) {
        // no-op
    }
}
