/*
 * Moves the fragment's view pager to each page index it receives.
 */
package com.fensalin.singlite.function.mine

import kotlinx.coroutines.flow.FlowCollector

internal class PageIndexCollector(
    private val fragment: MineFragment
) : FlowCollector<Int> {
    override suspend fun emit(value: Int) {
        MineFragment.binding(fragment).viewPager.setCurrentItem(value)
    }
}
