/*
 * Watches tabRefreshFlow; only the value 0 snaps the app bar back to offset 0 and starts the
 * refresh spinner.
 */
package com.fensalin.singlite.function.home.fragment

/**
 * 从 HomeFragment.collect 抽出的 appBarReset（值为 0 时重置 AppBar）。
 */
internal suspend fun HomeFragment.collectAppBarReset() {
    mainViewModel.tabRefreshFlow.collect {
        // Any nonzero value is ignored and the collector keeps waiting.
        if (it == 0) {
            homeViewModel.resetAppBar()
            appBarBehavior?.setTopAndBottomOffset(0)
            binding.refreshLayout.isRefreshing = true
            binding.refreshLayout.updateRefreshState()
        }
    }
}
