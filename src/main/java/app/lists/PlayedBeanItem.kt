package app.lists

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import app.navigation.AppUriHelper
import app.navigation.MusicSourceType
import app.ui.compose.ComposeFlags
import kotlinx.collections.immutable.toImmutableList

/**
 * Renders the recently played items of the data list.
 *
 * Reads the recently played records from the [MyDataState] through a derived state,
 * so the content recomposes when new data arrives.
 */
class PlayedBeanItem(
    private val state: MyDataState
) {

    @Composable
    fun renderPlayedBean(item: LazyItemScope) {
        // Remembered once; the derivation re-runs only when snapshot state read through
        // state.recentlyPlayed changes.
        val playedBeanListState = remember { derivedStateOf { state.recentlyPlayed.toImmutableList() } }
        val isRoom = ComposeFlags.useRoomFlag().current
        val allPlayedBeans = playedBeanListState.value
        // Keyed on isRoom so the captured flag stays current; without the key the first value
        // would stick.
        val onClick = remember(isRoom) {
            { playedBean: RecentlyPlayedBean ->
                val jumpUrl = playedBean.jumpUrl
                // Beans without a jump url do nothing on click.
                if (jumpUrl != null) {
                    // The parsed object is kept so the parameter added below is part of what gets
                    // handled.
                    val msType = MusicSourceType(jumpUrl)
                    // room links also get the source they were opened from
                    if (msType.isType("oblerex") || msType.isType("movieRoom")) {
                        msType.putParam("source", if (isRoom) 3 else 4)
                    }
                    AppUriHelper.handleUriWithDefaults(msType)
                }
            }
        }
        showRecentlyPlayedGameLayout(playedBeans = allPlayedBeans, onClick = onClick)
    }
}
