/*
 * Each emitted game list stops the refresh indicator and fills configGame; only non-empty lists
 * also unveil secondVeil.
 */
package com.fensalin.singlite.function.home.fragment

internal suspend fun HomeFragment.collectRoomList() {
    homeViewModel.gameListFlow.collect { list ->
        binding.refreshLayout.isRefreshing = false
        binding.configGame.setData(list)
        if (list.isNotEmpty()) {
            binding.secondVeil.unVeil()
        }
    }
}
