/*
 * Composable lambda that draws the refresh-and-load-more indicator with the modifier taken from
 * the given refresh state.
 */
package com.fensalin.singlite.function.squre.focus.ui

import androidx.compose.runtime.Composable
import refresh.RefreshState
import refreshindicator.RefreshAndLoadMoreIndicator

internal class AvatarContentLambda(private val state: RefreshState) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        RefreshAndLoadMoreIndicator(state.modifier)
    }
}
