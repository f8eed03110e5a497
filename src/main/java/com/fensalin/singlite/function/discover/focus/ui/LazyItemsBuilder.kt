/*
 * Draws one recommended-user row for a lazy-list index, with 15 dp padding at the sides and
 * bottom. Follow toggles go through ToggleHandler and then to the view model behind runIfLogin.
 * The work-click and user-click callbacks are passed straight through to the row.
 */
package com.fensalin.singlite.function.discover.focus.ui

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.fensalin.singlite.function.discover.focus.FocusViewModel

// changed: composition change flags of the enclosing composable
class LazyItemsBuilder(private val list: List<FocusViewModel.RecommendUserBean>, private val onFollowChanged: (Int, Int) -> Unit, private val onUserClick: (Int) -> Unit, private val changed: Int, private val focusViewModel: FocusViewModel) : @Composable (LazyItemScope, Int) -> Unit {
    @Composable
    override fun invoke(scope: LazyItemScope, index: Int) {
        // The index comes from the lazy list and must be within the list's bounds, or list[index]
        // throws.
        val wrappedCard = list[index]
        val tmp0 = Modifier.fillMaxWidth()
        val modifier = tmp0.padding(horizontal = 15.dp)
        val modifier1 = modifier.padding(bottom = 15.dp)
        // A new ToggleHandler is created each time this item composes.
        RecommendUserRow(
            modifier = modifier1,
            user = wrappedCard,
            onFollowToggle = ToggleHandler(focusViewModel),
            onWorkClick = onFollowChanged,
            onUserClick = onUserClick,
        )
    }

}
