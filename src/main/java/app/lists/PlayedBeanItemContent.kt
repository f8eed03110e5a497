package app.lists

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

/**
 * Item content for the recently played list.
 *
 * Renders the [RecentlyPlayedBean] at an index with
 * [showRecentlyPlayedGameSingleLayout] and forwards its clicks to [onClick].
 */
class PlayedBeanItemContent(
    private val items: List<Any?>,
    private val onClick: (RecentlyPlayedBean) -> Unit
) {

    @Composable
    fun LazyItemScope.renderPlayedBeanItem(index: Int) {
        // Every rendered index must hold a RecentlyPlayedBean; a null or other entry fails the
        // cast at runtime.
        val bean = items[index] as RecentlyPlayedBean
        // Remembered per onClick, so the wrapper stays the same across recompositions until
        // onClick changes.
        val itemClick = remember(onClick) { { clicked: RecentlyPlayedBean -> onClick.invoke(clicked) } }
        showRecentlyPlayedGameSingleLayout(bean = bean, onClick = itemClick)
    }

}
