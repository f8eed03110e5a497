/*
 * A lazy-list item that draws EmptyTip at full width, with 30 dp above and 15 dp below, and passes
 * it the login flag from the current focus state.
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

internal class HeaderItemContent(private val rememberLastLog: State<FocusViewModel.FocusState>) : @Composable (LazyItemScope) -> Unit {
    @Composable
    override fun invoke(scope: LazyItemScope) {
        val modifier1 = Modifier
            .fillMaxWidth()
            .padding(start = 0.dp, top = 30.dp, end = 0.dp, bottom = 15.dp)
        // The State value is read during composition, so a change to isLogin recomposes this item
        // with the new flag.
        EmptyTip(
            modifier = modifier1,
            isLoggedIn = rememberLastLog.value.isLogin,
        )
    }

}
