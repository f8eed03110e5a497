/*
 * A zero-argument callback whose invocation has no effect, usable wherever an action is required.
 */
package app.comment.ui

object EmptyAction1 : () -> Unit {
    override fun invoke() {}
}
