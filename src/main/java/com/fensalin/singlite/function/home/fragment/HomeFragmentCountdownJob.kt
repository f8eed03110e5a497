/*
 * Passes every themeRefreshFlow value to roomAdapter.tick while the collecting coroutine runs.
 */
package com.fensalin.singlite.function.home.fragment

/**
 * 从 HomeFragment.collect 抽出的 countdown（roomAdapter.updateCountdown）。
 */
internal suspend fun HomeFragment.collectCountdown() {
    homeViewModel.themeRefreshFlow.collect {
        roomAdapter.tick(it)
    }
}
