/*
 * File-private () -> Unit that does nothing when invoked.
 */
package app.comment.ui

private object NoOpAction : () -> Unit {
    override fun invoke() = Unit
}
