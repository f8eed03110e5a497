/*
 * On each onlineTimeFlow value, this reloads top config and user info and notifies the home view
 * model. It also shows the user level guide once and clears home state when restricted.
 */
package com.fensalin.singlite.function.home.fragment

import app.home.HomeStateManager
import com.fensalin.singlite.App
import kotlinx.coroutines.flow.collectLatest
import launch.guide.LaunchGuideManager

/**
 * 从 HomeFragment.collect 抽出的 refresh。
 */
internal suspend fun HomeFragment.collectRefresh() {
    // collectLatest cancels unfinished work for an older value once a newer one arrives.
    mainViewModel.onlineTimeFlow.collectLatest {
        refreshTopConfig()
        refreshUserInfo()
        homeViewModel.notifyHomeRefresh(false)

        if (showUserLevelGuide) {
            LaunchGuideManager.getInstance().showUserLevelGuide(childFragmentManager)
            // The flag is cleared after showing, so the guide appears only once per setting.
            showUserLevelGuide = false
        }

        if (!App.isNotRestricted()) {
            HomeStateManager.clearOnLogout()
        }
    }
}
