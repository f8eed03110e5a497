/*
 * Applies the pages flow's item count through applyTabIndex, only when the count differs from the
 * previous one.
 */
package com.fensalin.singlite.function.mine

import kotlinx.coroutines.flow.distinctUntilChanged

internal suspend fun tabSelectionCoroutine(fragment: MineFragment) {
    CountFlow(MineFragment.getViewModel(fragment).pages)
        .distinctUntilChanged()
        .collect(SelectedTabCollector(fragment))
}
