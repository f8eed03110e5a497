package com.fensalin.singlite.function.discover.focus.ui

import androidx.compose.runtime.State
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.unit.dp
import com.fensalin.singlite.function.discover.focus.FocusViewModel
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.drop
import refresh.RefreshController

/**
 * collectLatest cancels a settle still running when the refreshing flag changes again, so only the
 * newest change finishes settling.
 */
internal suspend fun collectRefreshing(
    focusState: State<FocusViewModel.FocusState>,
    refreshController: RefreshController,
) {
    // Skips the initial value, pulls the header out when refreshing starts and retracts it when refreshing ends.
    snapshotFlow { focusState.value.isRefreshing }
        .drop(1)
        .collectLatest { isRefreshing -> refreshController.settle(targetOffset = if (isRefreshing) 88.dp else 0.dp) }
}
