package com.fensalin.singlite.function.home.fragment

/**
 * 从 HomeFragment.collect 抽出的 appBarOffset（设置 appBarBehavior 偏移）。
 */
internal suspend fun HomeFragment.collectAppBarOffset() {
    homeViewModel.appBarOffsetFlow.collect {
        // Skipped while appBarBehavior is null, so that offset is not applied.
        appBarBehavior?.setTopAndBottomOffset(it)
    }
}
