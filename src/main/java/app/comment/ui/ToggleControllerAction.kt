/*
 * Tap callback that ignores the tap position and always sends ToggleShowController.
 */
package app.comment.ui

import androidx.compose.ui.geometry.Offset

internal class ToggleControllerAction(private val onAction: (PlayerAction) -> Unit) {
    fun onTap(offset: Offset) = onAction(PlayerAction.ToggleShowController)
}
