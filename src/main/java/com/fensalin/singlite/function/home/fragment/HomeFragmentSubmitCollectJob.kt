package com.fensalin.singlite.function.home.fragment

import kotlinx.coroutines.flow.collectLatest

/**
 * 从 HomeFragment.collect 抽出的 submit（PagingData 提交到 roomAdapter）。
 */
internal suspend fun HomeFragment.collectSubmit() {
    // collectLatest cancels an unfinished submitData when newer PagingData arrives.
    homeViewModel.bannerFlow.collectLatest {
        roomAdapter.submitData(it)
    }
}
