/*
 * Renders the work's description and topic tags with 15 dp side padding, and routes show-all and
 * tag clicks to separate callbacks.
 */
package app.comment.ui

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.fensalin.singlite.function.work.PlayWorkViewModel

internal class WorkDescriptionContent(
    private val state: PlayWorkViewModel.PlayWorkState,
    private val onAction: (PlayerAction) -> Unit,
    private val index: Int,
    private val onDescClick: (String) -> Unit
) {
    @Composable
    fun composeDescription(item: LazyItemScope) = PlayWorkDesc(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 15.dp)
            .padding(top = 12.dp, bottom = 16.dp),
        tags = state.workBean?.songTopics ?: emptyList(),
        desc = state.workBean?.desc ?: "",
        expanded = state.isShowAllDesc,
        onShowAll = ShowAllDescAction(onAction),
        onTagClick = onDescClick
    )
}
