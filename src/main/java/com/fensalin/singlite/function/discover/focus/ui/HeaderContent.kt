/*
 * Wraps the refresh controller's header frames in a composable lambda that draws them with
 * RefreshAndLoadMoreIndicator, for slots typed @Composable () -> Unit.
 */
package com.fensalin.singlite.function.discover.focus.ui

import androidx.compose.runtime.Composable
import refresh.RefreshController
import refreshindicator.RefreshAndLoadMoreIndicator

private class HeaderContent(
    private val refreshController: RefreshController,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        RefreshAndLoadMoreIndicator(refreshController.headerFrames())
    }
}
