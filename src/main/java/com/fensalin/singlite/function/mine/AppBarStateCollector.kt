/*
 * Reacts to tab refresh values: only 3 resets the app bar offset to zero, turns off the light
 * status bar and refetches the fragment's data.
 */
package com.fensalin.singlite.function.mine

import kotlinx.coroutines.flow.FlowCollector
import app.util.StatusBarUtils

internal class AppBarStateCollector(
    private val fragment: MineFragment
) : FlowCollector<Int> {
    override suspend fun emit(value: Int) {
        // All other values return without any side effect.
        if (value != 3) return
        MineFragment.appBarBehavior(fragment)?.setTopAndBottomOffset(0)
        StatusBarUtils.setLightStatusBar(fragment.requireActivity(), false)
        MineFragment.getViewModel(fragment).fetchData()
    }
}
