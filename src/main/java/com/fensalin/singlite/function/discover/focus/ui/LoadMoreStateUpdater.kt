/*
 * Syncs the refresh controller's load-more phase with the view model's isLoadingMore flag at the
 * moment of the call.
 */
package com.fensalin.singlite.function.discover.focus.ui

import androidx.compose.runtime.State
import androidx.compose.ui.unit.dp
import com.fensalin.singlite.function.discover.focus.FocusViewModel
import refresh.RefreshController
import refresh.RefreshPhase

internal suspend fun updateLoadMoreState(
    refreshController: RefreshController,
    focusState: State<FocusViewModel.FocusState>,
) {
    if (focusState.value.isLoadingMore) {
        refreshController.setLoadMorePhase(RefreshPhase.REFRESHING)
    } else {
        // When loading ends, the phase goes idle first and then settle(0.dp) brings the footer
        // offset back to zero.
        refreshController.setLoadMorePhase(RefreshPhase.IDLE)
        refreshController.settle(0.dp)
    }
}
