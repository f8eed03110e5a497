package app.lists

import kotlin.jvm.internal.Lambda
import androidx.compose.foundation.lazy.LazyListScope
import kotlinx.collections.immutable.ImmutableList

/** Fills a lazy row with one entry per element of [items]. */
internal class ListRowContent(
    private val items: ImmutableList<RecentlyPlayedBean>,
    private val onClick: (RecentlyPlayedBean) -> Unit,
    private val startIndex: Int,
) : Lambda<Unit>(1), (LazyListScope) -> Unit {
    fun populateRow(lazyRow: LazyListScope) {
        val keyMapper = NullItemMapper
        // The same items instance feeds both the accessor and the entry content, so both read one
        // list; startIndex passes through unchanged.
        val content = PlayedBeanItemContent(items = items, onClick = onClick)
        lazyRow.items(items.size, null, PlayedBeanAccessor(keyMapper, items)) { index ->
            with(content) { renderPlayedBeanItem(index) }
        }
    }

    /**
     * Lets this object serve wherever an (LazyListScope) -> Unit is expected.
     */
    override fun invoke(lazyRow: LazyListScope) {
        populateRow(lazyRow)
    }
}
