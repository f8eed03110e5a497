/*
 * Keeps the view pager's page in step with uiState's tabIndex. distinctUntilChanged skips a
 * repeated index, so setCurrentItem is not called again for it.
 */
package com.fensalin.singlite.function.mine

import kotlinx.coroutines.flow.distinctUntilChanged

internal suspend fun pageSyncCoroutine(fragment: MineFragment) {
    MappedIndexFlow(MineFragment.getViewModel(fragment).uiState)
        .distinctUntilChanged()
        .collect(PageIndexCollector(fragment))
}
