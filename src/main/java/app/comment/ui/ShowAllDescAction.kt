/*
 * No-argument callback that sends PlayerAction.ShowAllDesc to the handler on each call.
 */
package app.comment.ui

internal class ShowAllDescAction(private val onAction: (PlayerAction) -> Unit) : () -> Unit {
    override fun invoke() = onAction(PlayerAction.ShowAllDesc)
}
