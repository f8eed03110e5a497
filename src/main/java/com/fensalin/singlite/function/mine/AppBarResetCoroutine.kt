/*
 * Feeds each tabRefreshFlow value from the main view model into an AppBarStateCollector.
 */
package com.fensalin.singlite.function.mine

internal suspend fun appBarResetCoroutine(fragment: MineFragment) {
    MineFragment.mainViewModel(fragment).tabRefreshFlow.collect(AppBarStateCollector(fragment))
}
