/*
 * Composable lazy-list item that shows the empty tip full width with 30dp top and 15dp bottom
 * padding.
 */
package com.fensalin.singlite.function.squre.focus.ui

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import focus.FocusState

internal class ItemPaddingLambda(private val state: State<FocusState>) : @Composable (LazyItemScope) -> Unit {
    @Composable
    override fun invoke(scope: LazyItemScope) {
        // Reading state.value inside the item makes it recompose whenever the focus state, and so
        // the login flag, changes.
        EmptyTip(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    top = 30.dp,
                    bottom = 15.dp,
                ),
            isFocused = state.value.login,
        )
    }
}
