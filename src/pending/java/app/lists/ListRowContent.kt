package app.lists

import kotlin.jvm.internal.Lambda
import n0.c_2
import u.x_2
import yr.b_2

/** Fills a lazy row with one entry per element of [items]. */
internal class ListRowContent(
    private val items: b_2<RecentlyPlayedBean>,
    private val onClick: (RecentlyPlayedBean) -> Unit,
    private val startIndex: Int,
) : Lambda<Unit>(1), (x_2) -> Unit {
    fun populateRow(lazyRow: x_2) {
        val keyMapper = NullItemMapper
        // The same items instance feeds both the accessor and the entry content, so both read one
        // list; startIndex passes through unchanged.
        lazyRow.b(
            items.size,
            null,
            PlayedBeanAccessor(keyMapper, items),
            c_2.c(
                -632812321,
                true,
                PlayedBeanItemContent(
                    items = items,
                    onClick = onClick,
                    startIndex = startIndex,
                )
            )
        )
    }

    /**
     * Lets this object serve wherever an (x_2) -> Unit is expected.
     */
    override fun invoke(lazyRow: x_2) {
        populateRow(lazyRow)
    }
}
