/*
 * A zero-argument callback for slots that need an action; invoking it does nothing.
 */
package app.comment.ui

object EmptyAction0 : () -> Unit {
    override fun invoke() {}
}
