/*
 * Maps names from tabNameState to pages: partiesHot opens page 1, partiesFocus opens page 4.
 */
package com.fensalin.singlite.function.home.fragment

/**
 * 从 HomeFragment.collect 抽出的 partyTab（切到热门/关注 tab）。
 */
internal suspend fun HomeFragment.collectPartyTab() {
    // 切到热门/关注 tab
    mainViewModel.tabNameState.collect {
        when (it) {
            "partiesHot" -> switchToPage(1)
            "partiesFocus" -> switchToPage(4)
            else -> return@collect
        }
        // Only a matched name reaches this reset; other names return early and stay unchanged.
        mainViewModel.setTabName("")
    }
}
