/*
 * Renders the player item as a PlayWindow for the work state, where a tap anywhere on it sends
 * ToggleShowController.
 */
package app.comment.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.pointerInput
import com.fensalin.singlite.function.work.PlayWorkViewModel

internal class PlayItemContent(
    private val onAction: (PlayerAction) -> Unit,
    private val index: Int,
    private val state: PlayWorkViewModel.PlayWorkState
) {
    @Composable
    fun composeItem(item: LazyItemScope) = PlayWindow(
        modifier = Modifier.pointerInput(Unit) {
            ToggleControllerCoroutine(onAction).invokeSuspend(this)
        },
        work = state,
        onAction = onAction
    )
}
