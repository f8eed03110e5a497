/*
 * No-argument callback that sends PlayerAction.Close to the given handler on each call.
 */
package app.comment.ui

internal class CloseAction(private val onAction: (PlayerAction) -> Unit) : () -> Unit {
    override fun invoke() = onAction(PlayerAction.Close)
}
