/*
 * An Int callback that ignores its value, so invoking it has no effect.
 */
package app.comment.ui

object NoOpIntLambda : (Int) -> Unit {
    override fun invoke(value: Int) {
        // no-op
    }
}
