package com.fensalin.singlite.function.home.fragment

/**
 * 从 HomeFragment.collect 抽出的 partyTab（切到热门/关注 tab）。
 */
internal suspend fun HomeFragment.collectPartyTab() {
    // 切到热门/关注 tab
    mainViewModel.partyTabFlow().collect {
        when (it) {
            "partiesHot" -> selectPageStatic(1)
            "partiesFocus" -> selectPageStatic(4)
            else -> return@collect
        }
        // The filter is cleared only for the two known tab values; others return early.
        mainViewModel.setPartyFilter("")
    }
}
