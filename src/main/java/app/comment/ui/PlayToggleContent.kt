/*
 * Shows a FocusButton built from state.isFocus only when state.isMe is false, and sends ClickFocus
 * from its callback.
 */
package app.comment.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.sp
import com.fensalin.singlite.function.work.PlayWorkViewModel
import focus2.FocusButton

internal class PlayToggleContent(
    private val state: PlayWorkViewModel.PlayWorkState,
    private val onAction: (PlayerAction) -> Unit,
    private val index: Int
) {
    @Composable
    fun composeContent() {
        // When isMe is true nothing is emitted, so the slot stays empty.
        if (!state.isMe) {
            FocusButton(
                state.isFocus,
                true,
                14.sp,
                ClickFocusAction(onAction)::onFocusChanged
            )
        }
    }
}
