/*
 * Forwards every focus callback as ClickFocus and ignores the boolean it is passed.
 */
package app.comment.ui

internal class ClickFocusAction(private val onAction: (PlayerAction) -> Unit) {
    fun onFocusChanged(focus: Boolean) = onAction(PlayerAction.ClickFocus)
}
