/*
 * Syncs the refresh controller's header phase with the view model's isRefreshing flag, the refresh
 * counterpart to updateLoadMoreState.
 */
package com.fensalin.singlite.function.discover.focus.ui

import androidx.compose.runtime.State
import androidx.compose.ui.unit.dp
import com.fensalin.singlite.function.discover.focus.FocusViewModel
import refresh.RefreshController
import refresh.RefreshPhase

internal suspend fun updateRefreshState(
    refreshController: RefreshController,
    focusState: State<FocusViewModel.FocusState>,
) {
    if (focusState.value.isRefreshing) {
        refreshController.setPhase(RefreshPhase.REFRESHING)
    } else {
        // When refreshing ends, the phase goes idle before settle(0.dp) returns the header from
        // the 88 dp offset collectRefreshing applies.
        refreshController.setPhase(RefreshPhase.IDLE)
        refreshController.settle(0.dp)
    }
}
