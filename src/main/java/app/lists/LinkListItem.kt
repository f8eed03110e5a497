package app.lists

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import app.navigation.AppUriHelper
import app.navigation.MusicSourceType
import kotlinx.collections.immutable.toImmutableList

/**
 * Renders the record items of the data list.
 *
 * Reads the records from the [MyDataState] through a derived state;
 * a click opens the record's jump url.
 */
class LinkListItem(
    private val state: MyDataState
) {

    @Composable
    fun renderLink(item: LazyItemScope) {
        // Remembered once; the list is rebuilt only when snapshot state read through state.records
        // changes.
        val recordListState = remember { derivedStateOf { state.records.toImmutableList() } }
        val records = recordListState.value
        // The click lambda is built anew on each recomposition rather than remembered.
        showRecordLayout(records = records) { track ->
            val uri = track.jumpUrl
            // Records without a jump url do nothing when clicked.
            if (uri != null) {
                AppUriHelper.handleUriWithDefaults(MusicSourceType(uri))
            }
        }

    }
}
