/*
 * Composable content for each recommended-user row: it looks up the user at the position and
 * renders its row, wired to the view model and callbacks.
 */
package com.fensalin.singlite.function.squre.focus.ui

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.fensalin.singlite.function.squre.focus.FocusViewModel
import focus.RecommendUserBean

class ItemsContentLambda(
    private val items: List<RecommendUserBean>,
    private val onUserClick: (Int) -> Unit,
    private val model: FocusViewModel,
    private val onItemAction: (RecommendUserBean, Int, Int) -> Unit,
) : @Composable (LazyItemScope, Int) -> Unit {
    @Composable
    override fun invoke(scope: LazyItemScope, position: Int) {
        // Indexing throws if position is outside items, so the item count must come from this same
        // list.
        val user = items[position]
        val rowModifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 15.dp)
            .padding(bottom = 15.dp)
        // Follow toggles go to the view model; work clicks report this row's user plus two ints.
        RecommendUserRow(
            modifier = rowModifier,
            user = user,
            onFocusChange = ToggleHandler(model),
            onWorkClick = ItemClickHandler(onItemAction, user),
            onAvatarClick = onUserClick,
        )
    }
}
