/*
 * Turns a gift list into a LazyRow content builder that emits one item per gift, each drawn by
 * showGiftSingleLayout.
 */
package app.lists

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import kotlinx.collections.immutable.ImmutableList

/**
 * Lambda builder for the gift list LazyRow.
 */
class LazyRowBuilder(
    private val gifts: ImmutableList<MyDataGiftBean>,
) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        // A single shared content type lets the lazy list reuse any gift's composition for another
        // gift.
        scope.items(
            items = gifts,
            contentType = { 1 },
            itemContent = { gift ->
                gift.showGiftSingleLayout()
            }
        )
    }
}
