/*
 * Renders one lazy list item holding the followed-user status row, built from the current focus
 * state and the two click callbacks it passes straight through.
 */
package com.fensalin.singlite.function.discover.focus.ui

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.fensalin.singlite.function.discover.focus.FocusViewModel
import com.fensalin.singlite.function.discover.focus.repo.FocusService

internal class ListItemContent(
    private val onMoreClick: () -> Unit,
    private val onUserClick: (FocusService.UserWithFeedState) -> Unit,
    private val focusState: State<FocusViewModel.FocusState>,
) : @Composable (LazyItemScope) -> Unit {
    @Composable
    override fun invoke(scope: LazyItemScope) {
        // The two padding calls stack: 14 dp on the start edge and 20 dp above and below, while
        // the end edge gets none.
        val modifier = Modifier
            .fillMaxWidth()
            .padding(start = 14.dp)
            .padding(vertical = 20.dp)
        // Reading the State inside invoke subscribes this item, so a new user list in FocusState
        // recomposes it.
        val list = focusState.value.userBeanWithFeedStateList
        friendStatusContent(
            modifier = modifier,
            focusUserBeanList = list,
            onMoreClick = onMoreClick,
            getFocusUserBeanClick = onUserClick,
        )
    }
}
