package app.lists

import androidx.compose.foundation.clickable
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import kotlinx.collections.immutable.toImmutableList

/**
 * Renders the album item of the data list.
 * The item is clickable only when there are titles; a click selects [MyDataTab.Album].
 */
class AlbumListItem(
    private val onSelect: (MyDataTab) -> Unit,
    private val onDone: () -> Unit,
    private val onIndex: (Int) -> Unit,
    private val state: MyDataState,
) {

    @Composable
    fun renderAlbumItem(item: LazyItemScope) {
        // Remembered without keys, so it is created once; the list is rebuilt only when snapshot
        // state read inside the derivation changes.
        val titlesListState = remember { derivedStateOf { state.titles.toImmutableList() } }
        // With no titles the click is disabled, so an empty album never selects the tab.
        val clickEnabled = titlesListState.value.isNotEmpty()

        // The click lambda is kept across recompositions until onSelect changes.
        val modifier = Modifier.clickable(
            enabled = clickEnabled,
            onClick = remember(onSelect) { { onSelect(MyDataTab.Album) } }
        )
        modifier.showAlbumLayout(titlesListState.value, onDone, onIndex)
    }
}
