/*
 * Renders the user title row with the work's creation date and places PlayToggleContent in its
 * trailing slot, so a focus button appears when isMe is false.
 */
package app.comment.ui

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.fensalin.singlite.function.work.PlayWorkViewModel
import java.text.SimpleDateFormat
import java.util.Locale

internal class WorkInfoContent(
    private val state: PlayWorkViewModel.PlayWorkState,
    private val onUserClick: (Int) -> Unit,
    private val index: Int,
    private val onAction: (PlayerAction) -> Unit
) {
    @Composable
    fun composeInfo(item: LazyItemScope) {
        val paddingModifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 15.dp)

        val user = state.userBean
        val work = state.workBean

        // Because the key is createAt, the date is reformatted only when that value changes; a
        // null workBean gives an empty string.
        val timeText = remember(work?.createAt) {
            work?.let {
                // Locale.US fixes the digits and separators whatever the device locale is, while
                // the device's default time zone still applies.
                SimpleDateFormat("yyyy-MM-dd", Locale.US).format(it.createAt)
            } ?: ""
        }

        PlayWorkUserTitle(
            modifier = paddingModifier,
            user = user,
            time = timeText,
            onClick = onUserClick
        ) {
            PlayToggleContent(state, onAction, index).composeContent()
        }
    }
}
