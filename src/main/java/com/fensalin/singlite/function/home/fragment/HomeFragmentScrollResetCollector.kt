/*
 * Each true value from newUserGuideFlow returns the screen to page 0, resets the filter index and
 * the app bar offset, then shows the game-center guide. False values do nothing.
 */
package com.fensalin.singlite.function.home.fragment

import launch.guide.LaunchGuideManager
import home.HomeViewState
import kotlinx.coroutines.delay

internal suspend fun HomeFragment.collectScrollReset() {
    homeViewModel.newUserGuideFlow.collect { emitScrollReset(it) }
}

private suspend fun HomeFragment.emitScrollReset(value: Boolean) {
    if (!value) return
    switchToPage(0)
    homeViewModel.resetFilterIndex()
    appBarBehavior?.setTopAndBottomOffset(0)
    // The bounds below are read only after this pause.
    delay(100)
    val anchor = binding.tabLayout.bottom
    val header = binding.configGame.top
    LaunchGuideManager.getInstance().showGameCenterGuide(childFragmentManager, HomeViewState(anchor, header))
}
